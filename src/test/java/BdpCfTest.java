/*
 * Drives the ORNEK_1 declaration through UIRunTime and bdp_cf: opening a new one, saving with
 * kaydet and reading the file back, saving with Beyanım yok, rejecting bad files and reporting
 * kontrol errors. Components are found by the names their wrappers were given, searching the Swing
 * tree. File contents are read as ISO-8859-9 to match the encoding written in the file header.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.cs.uid.renderer.java.components.MDIChildFrameWrapper;
import com.cs.uid.renderer.java.runtime.UIRunTime;

public class BdpCfTest
{
	/**
	 * Used to read saved files and write test files; it is the same encoding whose missing
	 * characters Util.xml writes as references.
	 */
	static final Charset TR = Charset.forName("ISO-8859-9");

	static UIRunTime.MainFrame start(String... args) throws Exception
	{
		return (UIRunTime.MainFrame) UIRunTime.runAsStandAlone(bdp_cf.class, args);
	}

	/**
	 * Sets the type a new declaration uses before opening a child with no file, so it comes up
	 * empty with the ORNEK_1 form.
	 */
	static MDIChildFrameWrapper newDeclaration() throws Exception
	{
		UIRunTime.MainFrame mf = new UIRunTime.MainFrame();
		mf.yeniBeyannameTipi = "ORNEK_1";
		return mf.openChild(bdp_cf.class, null);
	}

	/**
	 * Depth-first search returning the first component with that name, or null; callers use the
	 * result directly, so a wrong name shows up as a NullPointerException in the caller.
	 */
	static Component find(Component c, String name)
	{
		if (name.equals(c.getName()))
			return c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
			{
				Component found = find(child, name);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Sets the four edit fields in the order Vergi No, TC Kimlik No, VD kodu, Dönem; an empty
	 * string clears a field.
	 */
	static void fill(Component f, String vkn, String tckn, String vd, String donem)
	{
		String[] names = { "ebVergiNo", "ebTCKimlikNo", "ebVDKodu", "ebDonem" };
		String[] values = { vkn, tckn, vd, donem };
		for (int i = 0; i < names.length; i++)
			((JTextComponent) find(f, names[i])).setText(values[i]);
	}

	static String text(Component f, String name)
	{
		return ((JTextComponent) find(f, name)).getText();
	}

	static DefaultTableModel rows(Component f)
	{
		return (DefaultTableModel) ((JTable) find(f, "tblSatirlar")).getModel();
	}

	static AbstractButton beyanimYok(Component f)
	{
		return (AbstractButton) find(f, "chbBeyanimYok");
	}

	@Test
	public void newDeclarationHoldsTheFormInAScrollPaneWithATableToolbar() throws Exception
	{
		UIRunTime.MainFrame mf = start("ORNEK_1");
		// The test expects the internal frame as the first child of the first child of the main
		// frame's content pane, titled after the declaration type.
		JInternalFrame frame = (JInternalFrame) ((Container) mf.getContentPane().getComponent(0)).getComponent(0);
		assertEquals("Beyanname - ORNEK_1", frame.getTitle());
		JScrollPane sp = (JScrollPane) frame.getContentPane().getComponent(0);
		Component form = sp.getViewport().getView();
		assertTrue(find(form, "ebVergiNo") != null);
		JTable table = (JTable) find(form, "tblSatirlar");
		// From the table up: viewport, scroll pane, then the panel Util.tablolaraToolbarEkle put
		// around the scroll pane; its first child is the toolbar, whose buttons are Satır Ekle and
		// Satır Sil in that order.
		JToolBar tb = (JToolBar) ((Container) table.getParent().getParent().getParent()).getComponent(0);
		((AbstractButton) tb.getComponent(0)).doClick();
		((AbstractButton) tb.getComponent(0)).doClick();
		assertEquals(2, table.getRowCount());
		// Satır Sil removes only selected rows, so one row is selected first; two rows become one.
		table.setRowSelectionInterval(0, 0);
		((AbstractButton) tb.getComponent(1)).doClick();
		assertEquals(1, table.getRowCount());
		mf.dispose();
	}

	@Test
	public void kaydetWritesTheFileThatOpensAgainWithTheSameValues() throws Exception
	{
		MDIChildFrameWrapper w = newDeclaration();
		Component f = w.getComponent();
		fill(f, "1234567890", "", "006100", "202611");
		// The description mixes XML-reserved characters, letters ISO-8859-9 has and characters it
		// lacks, so escaping is checked both ways.
		rows(f).addRow(new Object[] { "Kira geliri ş & <ı> – 100 €", "1500.50" });
		rows(f).addRow(new Object[] { "Faiz", "20" });
		File file = w.getMainFrame().kaydet();
		// The path is expected under a directory named by the Vergi No, with vdKodu, Vergi No,
		// type and period joined by underscores in the file name.
		assertEquals(new File("beyannameler/1234567890/006100_1234567890_ORNEK_1_202611.xml"), file);
		String xml = new String(Files.readAllBytes(file.toPath()), TR);
		assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-9\"?>\n<beyanname kodVer=\"ORNEK_1\""));
		// ş and ı stay as they are, &, < and > become entities, and the dash and euro sign become
		// numeric character references.
		assertTrue(xml, xml.contains("\t\t<vergiNo>1234567890</vergiNo>\n") && xml.contains("<aciklama>Kira geliri ş &amp; &lt;ı&gt; &#8211; 100 &#8364;</aciklama>"));

		// Reopening the saved path must bring back the same values, and saving again must return
		// the same file and write exactly the same text.
		UIRunTime.MainFrame mf = start(file.getPath());
		Component g = mf.getContentPane();
		assertEquals("1234567890", text(g, "ebVergiNo"));
		assertEquals("006100", text(g, "ebVDKodu"));
		assertEquals("202611", text(g, "ebDonem"));
		assertEquals(2, rows(g).getRowCount());
		assertEquals("Kira geliri ş & <ı> – 100 €", rows(g).getValueAt(0, 0));
		assertEquals("20", rows(g).getValueAt(1, 1));
		assertFalse(beyanimYok(g).isSelected());
		assertEquals(file, mf.kaydet());
		assertEquals(xml, new String(Files.readAllBytes(file.toPath()), TR));
	}

	@Test
	public void beyanimYokIsSavedInsteadOfOzelAndLoadsBack() throws Exception
	{
		MDIChildFrameWrapper w = newDeclaration();
		Component f = w.getComponent();
		fill(f, "", "12345678901", "006100", "202612");
		// A row is added before ticking Beyanım yok to show that it is dropped on save.
		rows(f).addRow(new Object[] { "Faiz", "20" });
		beyanimYok(f).setSelected(true);
		File file = w.getMainFrame().kaydet();
		assertEquals(new File("beyannameler/12345678901/006100_12345678901_ORNEK_1_202612.xml"), file);
		String xml = new String(Files.readAllBytes(file.toPath()), TR);
		// The saved file holds a beyanimYok element in place of ozel; reopening takes the
		// null-ozel branch of loadBeyannameOzel, ticking the box and leaving the table empty.
		assertTrue(xml, xml.contains("\t<beyanimYok />\n") && !xml.contains("<ozel>"));

		Component g = new UIRunTime.MainFrame().openChild(bdp_cf.class, file).getComponent();
		assertTrue(beyanimYok(g).isSelected());
		assertEquals(0, rows(g).getRowCount());
		assertEquals("12345678901", text(g, "ebTCKimlikNo"));
	}

	/**
	 * Writes content to a temporary file and returns the message of the exception that opening it
	 * throws. fail throws an AssertionError, an Error that the catch of Exception does not take;
	 * return null is there only for the compiler.
	 */
	static String openFails(String content) throws Exception
	{
		File file = File.createTempFile("beyanname", ".xml");
		Files.write(file.toPath(), content.getBytes(TR));
		try
		{
			new UIRunTime.MainFrame().openChild(bdp_cf.class, file);
			fail("opening must fail");
			return null;
		}
		catch (Exception e)
		{
			return UIRunTime.messageOf(e);
		}
	}

	@Test
	public void invalidFilesFailWithTheScriptsMessages() throws Exception
	{
		// Text that is not XML gives the message followed by detail after the colon; a well-formed
		// file without the expected parts gives the bare message.
		assertTrue(openFails("bu bir beyanname değil").startsWith("Beyanname dosyası geçerli değil : "));
		assertEquals("Beyanname dosyası geçerli değil", openFails("<beyanname><genel/></beyanname>"));
	}

	@Test
	public void kontrolReportsAMissingOrShortVergiNoAndPassesGoodData() throws Exception
	{
		MDIChildFrameWrapper w = newDeclaration();
		UIRunTime.MainFrame mf = w.getMainFrame();
		Component f = w.getComponent();
		fill(f, "", "", "006100", "202611");
		// Both numbers are empty while VD kodu and Dönem are filled, so only the first check's
		// line appears.
		assertEquals("Vergi No ya da TC Kimlik No girilmelidir.\n", MessageBoxes.messageAfter(() -> kontrol(mf, false)));
		fill(f, "12345", "", "", "202611");
		rows(f).addRow(new Object[] { "Faiz", "yirmi" });
		// Three lines in the order kontrol checks them; yirmi cannot be parsed as an amount, so
		// row 1 is reported.
		assertEquals("Vergi No 10 haneli olmalıdır.\nVergi dairesi kodu girilmelidir.\n1. satırın tutarı geçerli değil.\n",
			MessageBoxes.messageAfter(() -> kontrol(mf, false)));
		JTable table = (JTable) find(f, "tblSatirlar");
		// The value 20 is left in the open cell editor; kontrol commits it through satirlar, so
		// the row error disappears.
		table.editCellAt(0, 1);
		((JTextComponent) table.getEditorComponent()).setText("20");
		// With the letter O in the tenth place, the test expects the number to read back as empty,
		// so the first check reports it rather than the length check.
		fill(f, "123456789O", "", "006100", "202611");
		assertEquals("Vergi No ya da TC Kimlik No girilmelidir.\n", MessageBoxes.messageAfter(() -> kontrol(mf, false)));
		fill(f, "1234567890", "", "006100", "202611");
		// A 10-digit Vergi No, VD kodu, Dönem and the corrected row pass every check, so kontrol
		// must return true.
		kontrol(mf, true);
	}

	/**
	 * Wraps mf.kontrol for use inside the lambdas above, turning a checked exception into an
	 * AssertionError that keeps the cause.
	 */
	static void kontrol(UIRunTime.MainFrame mf, boolean expected)
	{
		try
		{
			assertEquals(expected, mf.kontrol());
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}
}
