// Stand-in for the UI runtime's component wrapper (outside code that can't be had): only the members
// that the forms and their scripts use, each backed by a plain Swing component.
package com.cs.uid.renderer.java.components;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class ComponentWrapper
{
	protected JComponent component;

	protected ComponentWrapper(JComponent component)
	{
		this.component = component;
	}

	/**
	 * Makes the wrapper for a component type: Label, Edit, Button, CheckBox, ScrollPane, Table, or
	 * bean:NAME.xml, which creates and inits the compiled form class NAME.
	 */
	public static ComponentWrapper create(String type) throws Exception
	{
		if (type.startsWith("bean:"))
		{
			String name = type.substring(5, type.length() - ".xml".length());
			BeanWrapper bean = (BeanWrapper) Class.forName(name).getDeclaredConstructor().newInstance();
			bean.init();
			return bean;
		}
		switch (type)
		{
			case "Label": return new ComponentWrapper(new JLabel());
			case "Edit": return new ComponentWrapper(new JTextField());
			case "Button": return new ComponentWrapper(new JButton());
			case "CheckBox": return new ComponentWrapper(new JCheckBox());
			case "ScrollPane": return new ComponentWrapper(new JScrollPane());
			case "Table": return new ComponentWrapper(new JTable(new DefaultTableModel()));
			default: throw new IllegalArgumentException("Unknown component type: " + type);
		}
	}

	public void setName(String name)
	{
		component.setName(name);
	}

	/**
	 * bounds "x,y,w,h", size "w,h", text, columns (a Table's headers, comma separated) and
	 * format "KIND,...": MONEY aligns right, "left" aligns left, NUMBER takes digits only, and the
	 * first number is the longest text an Edit takes. tabOrder is accepted and left to
	 * FocusControlPolicy, which sets the focus order.
	 */
	public void setPropertyAsText(String name, String value)
	{
		String[] p = value.split(",");
		switch (name)
		{
			case "bounds":
				component.setBounds(num(p[0]), num(p[1]), num(p[2]), num(p[3]));
				component.setPreferredSize(new Dimension(num(p[2]), num(p[3])));
				break;
			case "size":
				component.setSize(num(p[0]), num(p[1]));
				component.setPreferredSize(new Dimension(num(p[0]), num(p[1])));
				break;
			case "text":
				if (component instanceof JTextComponent)
					((JTextComponent) component).setText(value);
				else if (component instanceof AbstractButton)
					((AbstractButton) component).setText(value);
				else
					((JLabel) component).setText(value);
				break;
			case "columns":
				((DefaultTableModel) ((JTable) component).getModel()).setColumnIdentifiers(p);
				break;
			case "format":
				JTextField field = (JTextField) component;
				field.setHorizontalAlignment(value.startsWith("MONEY") ? SwingConstants.RIGHT : SwingConstants.LEFT);
				for (String s : p)
					if (s.matches("\\d+"))
					{
						field.setDocument(new LimitedDocument(Integer.parseInt(s), value.startsWith("NUMBER")));
						break;
					}
				break;
			case "tabOrder":
				break;
			default:
				throw new IllegalArgumentException("Unknown property: " + name);
		}
	}

	private static int num(String s)
	{
		return Integer.parseInt(s.trim());
	}

	/** Called when the designer's properties are all set; the Swing component is ready by then. */
	public void prepared()
	{
	}

	/** Puts the child's component in this one; a Table goes in with a scroll pane around it. */
	public void addChild(ComponentWrapper child)
	{
		JComponent c = child.component;
		if (c instanceof JTable)
		{
			JScrollPane sp = new JScrollPane(c);
			sp.setBounds(c.getBounds());
			c = sp;
		}
		if (component instanceof JScrollPane)
			((JScrollPane) component).setViewportView(c);
		else
			((Container) component).add(c);
	}

	/** "clicked" runs the action when the button is pressed; other events are raised by the forms. */
	public void addUIEventListener(String event, ActionListener action)
	{
		if (event.equals("clicked"))
			((AbstractButton) component).addActionListener(action);
	}

	public JComponent getComponent()
	{
		return component;
	}

	public String getText()
	{
		if (component instanceof JTextComponent)
			return ((JTextComponent) component).getText();
		if (component instanceof AbstractButton)
			return ((AbstractButton) component).getText();
		return ((JLabel) component).getText();
	}

	public boolean isSelected()
	{
		return ((AbstractButton) component).isSelected();
	}

	/** A text document that takes no more than max characters, and only digits when digits is set. */
	static class LimitedDocument extends PlainDocument
	{
		private final int max;
		private final boolean digits;

		LimitedDocument(int max, boolean digits)
		{
			this.max = max;
			this.digits = digits;
		}

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
		{
			if (str != null && getLength() + str.length() <= max && (!digits || str.matches("\\d*")))
				super.insertString(offs, str, a);
		}
	}
}
