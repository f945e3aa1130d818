package tr.gov.ggm.vedop2.ebyn.bdp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.w3c.dom.Element;

import com.cs.uid.renderer.java.components.BeanWrapper;
import com.cs.util.XMLUtils;

/** Helpers that the declaration scripts call. */
public class Util
{
	/** The name of the "Beyanım yok" check box in a declaration form. */
	public static final String BEYANIM_YOK = "chbBeyanimYok";

	/** An amount as a BigDecimal; empty text is zero. */
	public static BigDecimal bd(String text)
	{
		return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
	}

	/** Puts a toolbar with add-row and delete-row over each table of the form. */
	public static void tablolaraToolbarEkle(BeanWrapper bean)
	{
		for (JTable table : find(bean.getComponent(), JTable.class))
		{
			JScrollPane sp = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
			Container parent = sp.getParent();
			int index = java.util.Arrays.asList(parent.getComponents()).indexOf(sp);
			DefaultTableModel model = (DefaultTableModel) table.getModel();

			JToolBar tb = new JToolBar();
			tb.setFloatable(false);
			JButton ekle = new JButton("Satır Ekle");
			ekle.addActionListener(e -> model.addRow(new Object[model.getColumnCount()]));
			JButton sil = new JButton("Satır Sil");
			sil.addActionListener(e -> {
				if (table.isEditing())
					table.getCellEditor().cancelCellEditing();
				int[] rows = table.getSelectedRows();
				for (int i = rows.length - 1; i >= 0; i--)
					model.removeRow(rows[i]);
			});
			tb.add(ekle);
			tb.add(sil);

			JPanel box = new JPanel(new BorderLayout());
			box.setBounds(sp.getBounds());
			box.setPreferredSize(sp.getPreferredSize());
			parent.remove(sp);
			box.add(tb, BorderLayout.NORTH);
			box.add(sp, BorderLayout.CENTER);
			parent.add(box, index);
		}
	}

	/** Whether the form's "Beyanım yok" box is ticked. */
	public static boolean beyanimYokIsaretli(BeanWrapper bean)
	{
		for (AbstractButton b : find(bean.getComponent(), AbstractButton.class))
			if (BEYANIM_YOK.equals(b.getName()))
				return b.isSelected();
		return false;
	}

	/** The values of a declaration's genel element. */
	public static BeyannameGenel loadBeyannameGenel(Element genel)
	{
		BeyannameGenel bg = new BeyannameGenel();
		bg.vergiNo = XMLUtils.getChildNodeValue(genel, "vergiNo");
		bg.tcKimlikNo = XMLUtils.getChildNodeValue(genel, "tcKimlikNo");
		bg.vdKodu = XMLUtils.getChildNodeValue(genel, "vdKodu");
		bg.donem = XMLUtils.getChildNodeValue(genel, "donem");
		return bg;
	}

	/**
	 * Text with the characters that XML reserves written as entities, and those that ISO-8859-9,
	 * the declaration files' encoding, lacks as character references.
	 */
	public static String xml(String text)
	{
		String s = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		CharsetEncoder latin5 = Charset.forName("ISO-8859-9").newEncoder();
		StringBuilder sb = new StringBuilder();
		s.codePoints().forEach(c -> {
			String ch = new String(Character.toChars(c));
			sb.append(latin5.canEncode(ch) ? ch : "&#" + c + ";");
		});
		return sb.toString();
	}

	private static <T> List<T> find(Component c, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(find(child, type));
		return found;
	}
}
