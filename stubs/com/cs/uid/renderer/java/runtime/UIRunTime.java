// Stand-in for the UI runtime's start-up (outside code that can't be had): a form in a window, or a
// child frame inside a plain main window with Kaydet and Kontrol.
package com.cs.uid.renderer.java.runtime;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.WrappedException;

import com.cs.uid.renderer.java.components.BeanWrapper;
import com.cs.uid.renderer.java.components.MDIChildFrameWrapper;
import com.cs.util.TextOutputStream;

public class UIRunTime
{
	/** An action that calls the form's script function fn with the event. */
	public static ActionListener newEA(BeanWrapper form, String fn)
	{
		return e -> {
			try
			{
				form.executeScriptFunction(fn, new Object[] { e });
			}
			catch (Exception ex)
			{
				showError(form.getComponent(), ex);
			}
		};
	}

	/**
	 * Starts the form class in a window and returns the window. A child frame goes in a main window:
	 * an argument naming an existing file is opened, any other is the new declaration's code.
	 */
	public static JFrame runAsStandAlone(Class<?> cls, String[] args) throws Exception
	{
		JFrame frame;
		try
		{
			if (MDIChildFrameWrapper.class.isAssignableFrom(cls))
			{
				MainFrame mf = new MainFrame();
				File file = null;
				for (String arg : args)
					if (new File(arg).isFile())
						file = new File(arg);
					else
						mf.yeniBeyannameTipi = arg;
				mf.openChild(cls, file);
				frame = mf;
			}
			else
			{
				BeanWrapper form = (BeanWrapper) cls.getDeclaredConstructor().newInstance();
				form.init();
				frame = new JFrame(cls.getSimpleName());
				frame.setContentPane(form.getComponent());
				frame.pack();
			}
		}
		catch (Exception e)
		{
			showError(null, e);
			throw e;
		}
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		return frame;
	}

	/** The text of what a script threw: its own message, not Rhino's wrapping. */
	public static String messageOf(Throwable e)
	{
		while (e instanceof WrappedException)
			e = ((WrappedException) e).getWrappedException();
		if (e instanceof JavaScriptException)
			return String.valueOf(((JavaScriptException) e).getValue());
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	static void showError(Component parent, Exception e)
	{
		e.printStackTrace();
		JOptionPane.showMessageDialog(parent, messageOf(e), "Hata", JOptionPane.ERROR_MESSAGE);
	}

	/** The main window around one child frame; the child's script reads yeniBeyannameTipi. */
	public static class MainFrame extends JFrame
	{
		public String yeniBeyannameTipi;
		private final JDesktopPane desktop = new JDesktopPane();
		private MDIChildFrameWrapper child;

		public MainFrame()
		{
			super("Beyanname");
			JMenu menu = new JMenu("Beyanname");
			menu.add(item("Kaydet", () -> JOptionPane.showMessageDialog(this, "Kaydedildi: " + kaydet())));
			menu.add(item("Kontrol", () -> {
				if (kontrol())
					JOptionPane.showMessageDialog(this, "Beyannamede hata bulunamadı.");
			}));
			JMenuBar bar = new JMenuBar();
			bar.add(menu);
			setJMenuBar(bar);
			getContentPane().add(desktop, BorderLayout.CENTER);
			setSize(760, 860);
		}

		private JMenuItem item(String text, Action action)
		{
			JMenuItem item = new JMenuItem(text);
			item.addActionListener(e -> {
				try
				{
					action.run();
				}
				catch (Exception ex)
				{
					showError(this, ex);
				}
			});
			return item;
		}

		/** Creates the child frame; a file is read through its readDocument, then initialUpdate runs. */
		public MDIChildFrameWrapper openChild(Class<?> cls, File file) throws Exception
		{
			child = (MDIChildFrameWrapper) cls.getDeclaredConstructor().newInstance();
			child.setMainFrame(this);
			child.init();
			if (file != null)
				try (InputStream is = new FileInputStream(file))
				{
					child.executeScriptFunction("readDocument", new Object[] { is });
				}
			child.executeScriptFunction("initialUpdate", new Object[0]);
			JInternalFrame f = (JInternalFrame) child.getComponent();
			desktop.add(f);
			f.setVisible(true);
			return child;
		}

		/** updateData, then writeDocument into the file getBeyannameFileName names; returns it. */
		public File kaydet() throws Exception
		{
			if (!Boolean.TRUE.equals(child.executeScriptFunction("updateData", new Object[0])))
				throw new IllegalStateException("Beyanname kaydedilemedi: bilgiler eksik ya da hatalı.");
			File file = new File((String) child.executeScriptFunction("getBeyannameFileName", new Object[0]));
			File dir = file.getAbsoluteFile().getParentFile();
			dir.mkdirs();
			try (TextOutputStream os = new TextOutputStream(new FileOutputStream(file)))
			{
				child.executeScriptFunction("writeDocument", new Object[] { os });
			}
			return file;
		}

		/** Runs the declaration's checks; they show what fails over this window. */
		public boolean kontrol() throws Exception
		{
			return Boolean.TRUE.equals(child.executeScriptFunction("kontrol", new Object[] { this }));
		}
	}

	interface Action
	{
		void run() throws Exception;
	}
}
