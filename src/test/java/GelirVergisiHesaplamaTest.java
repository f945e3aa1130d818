/*
 * Exercises the gelirvergisihesaplama form through one shared instance, created and initialised
 * once before all tests. Button tests set year, amount, stamp-tax code and the Ucretli box, click
 * a button and compare the message text. The other tests call script functions by name and compare
 * the results: BigDecimal for calculations, strings for lookups, and hata where the data has no
 * entry. The last test moves the data file aside to check the start-up error, then puts it back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.math.BigDecimal;

import javax.swing.JCheckBox;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cs.uid.renderer.java.runtime.UIRunTime;

public class GelirVergisiHesaplamaTest
{
	/**
	 * Shared by every test and initialised once in start, so the script and data load a single
	 * time.
	 */
	static gelirvergisihesaplama form;

	@BeforeClass
	public static void start() throws Exception
	{
		form = new gelirvergisihesaplama();
		form.init();
	}

	/**
	 * All four inputs are written before each click, so values left by an earlier call, such as a
	 * ticked Ucretli box, cannot leak into the next result.
	 */
	static String click(String yil, String matrah, String kod, boolean ucretli, javax.swing.AbstractButton button) throws Exception
	{
		form.ebYil.setPropertyAsText("text", yil);
		form.ebMiktar.setPropertyAsText("text", matrah);
		form.ebDamgaVergisiKod.setPropertyAsText("text", kod);
		((JCheckBox) form.chbUcretli.getComponent()).setSelected(ucretli);
		return MessageBoxes.messageAfter(button::doClick);
	}

	/**
	 * Calls a script function of the shared form by name, passing the arguments as given.
	 */
	static Object call(String fn, Object... args) throws Exception
	{
		return form.executeScriptFunction(fn, args);
	}

	@Test
	public void startOpensTheFormWithTheTablesLoaded() throws Exception
	{
		// Expected size and child count are those the form's init sets up; the lookup for 2025
		// checks that its data answers.
		assertEquals(250, form.getComponent().getWidth());
		assertEquals(180, form.getComponent().getHeight());
		assertEquals("Gelir Vergisi Hesapla", form.Button1.getText());
		assertEquals(11, form.getComponent().getComponentCount());
		assertEquals("47000", call("getViet", "2025"));
	}

	@Test
	public void gelirVergisiButtonUsesTheWageTableWhenUcretliIsTicked() throws Exception
	{
		javax.swing.AbstractButton b = (javax.swing.AbstractButton) form.Button1.getComponent();
		// Same year and amount with the box unticked and ticked: the test expects two different
		// taxes, 255000.00 and 239000.00, and hata for a year with no table.
		assertEquals("255000.00", click("2025", "1000000", "", false, b));
		assertEquals("239000.00", click("2025", "1000000", "", true, b));
		assertEquals("hata", click("1999", "1000", "", false, b));
	}

	@Test
	public void damgaVergisiButtonShowsTheStampTaxForYilAndKod() throws Exception
	{
		javax.swing.AbstractButton b = (javax.swing.AbstractButton) form.Button2.getComponent();
		// Stamp tax depends on year and kod; an unknown kod gives hata rather than an exception.
		assertEquals("657.70", click("2025", "", "KDV", false, b));
		assertEquals("hata", click("2025", "", "YOK", false, b));
	}

	@Test
	public void istisnaButtonShowsTheExemptAmount() throws Exception
	{
		assertEquals("33000", click("2024", "", "", false, (javax.swing.AbstractButton) form.Button3.getComponent()));
	}

	@Test
	public void oranFarkiButtonShowsTheFirstBracketDifference() throws Exception
	{
		javax.swing.AbstractButton b = (javax.swing.AbstractButton) form.Button4.getComponent();
		// The first-bracket difference is expected as text with two decimals: 0.05 for 2005 and
		// 0.00 for 2025.
		assertEquals("0.05", click("2005", "", "", false, b));
		assertEquals("0.00", click("2025", "", "", false, b));
	}

	@Test
	public void calculationsOtherFormsCallAnswerFromTheData() throws Exception
	{
		// Calculations return BigDecimal, and BigDecimal.equals compares scale too, so 6490.00
		// here would not equal 6490.0.
		assertEquals(new BigDecimal("6490.00"), call("ucretDisiGelirVergisiHesapla", "2006", "30000"));
		assertEquals(new BigDecimal("23700.00"), call("ucretliGelirVergisiHesapla", "2025", "158000"));
		assertEquals(new BigDecimal("27500.00"), call("kurumlarVergisiHesapla", "2025", "100000", "12", false, "10000"));
		assertEquals(new BigDecimal("25000.00"), call("kurumlarVergisi4325Hesapla", "2025", "100000", "12", false));
		assertEquals(new BigDecimal("25000.00"), call("kurumGeciciVergiHesapla", "2025", "100000", "12", "3", false, "0"));
		assertEquals(new BigDecimal("250.00"), call("mepKurumlarVergisiHesapla", "2025", "1000", "1"));
		assertEquals(new BigDecimal("150.00"), call("gelirGeciciVergiHesapla", "2025", "1000", "0"));
	}

	@Test
	public void everyLookupAnswersFromTheData() throws Exception
	{
		// Each row is a function name followed by its arguments as strings; every lookup must
		// answer with something other than null or hata.
		String[][] lookups = {
			{ "getDamgaVergisi", "2024", "GELIR" }, { "getHasilataUygulanacakVergiOrani", "2025" },
			{ "getPosetUcretleri", "2025" }, { "getDigerKazancSeksenIstisnaTutarlari", "2025" },
			{ "getDigerKazancSeksenIkiIstisnaTutarlari", "2025" }, { "getTurizmOranlari", "KONAKLAMA" },
			{ "getTanapVergisi", "2025" }, { "getKurumlarVergiOrani", "2025", "12" },
			{ "getKurumGeciciVergiOrani", "2025", "12", "1" }, { "getBFormuAltLimitBilgileri", "2025", "BA" },
			{ "getMepKurumVergiOraniBilgileri", "2025", "1" }, { "getAsgariUcret", "2025", "1" },
			{ "getTevkifatliBeyanSiniri", "2025", "1" }, { "getTevkifatsizBeyanSiniri", "2025", "1" },
			{ "getAsgariUcretIndirimSiniri", "2025", "1" }, { "getUcretSiniri", "2025", "1" },
			{ "getGelirVergisiUcretParametresi", "2025", "1" }, { "getUcretIndirimOrani", "2025", "1" },
			{ "getIndirimliTarifeUygulanacakUstTutar", "2025", "1" }, { "getUreticiFiyatlariEndeksi", "2024", "11" },
			{ "getUcretDisiGelirVergisiUstLimit", "2025" }, { "getUcretDisiGelirVergisiSinir1", "2025" },
			{ "getUcretDisiGelirVergisiSinir2", "2025" }, { "getUcretDisiGelirVergisiSinir3", "2025" },
			{ "getUcretliGelirVergisiSinir1", "2025" }, { "getUcretliGelirVergisiSinir2", "2025" },
			{ "getUcretliGelirVergisiSinir3", "2025" }, { "getUcretDisiGelirVergisiOran1", "2025" },
			{ "getUcretDisiGelirVergisiOran2", "2025" }, { "getUcretDisiGelirVergisiOran3", "2025" },
			{ "getUcretDisiGelirVergisiOran4", "2025" }, { "getUcretliGelirVergisiOran1", "2025" },
			{ "getUcretliGelirVergisiOran2", "2025" }, { "getUcretliGelirVergisiOran3", "2025" },
			{ "getUcretliGelirVergisiOran4", "2025" }, { "getUcretliGelirVergisiUstLimit", "2025" },
			{ "getGencGirisimciIstisnasi", "2025" }, { "getGencGirisimciKazancIndirimi", "2025" },
			{ "getViet", "2024" }, { "getDegerliKonutVergiOranlari", "2025", "26000000" },
			{ "getUcretEnUst", "2025", "1" }, { "getUcretEnUstOran", "2025", "1" },
			{ "getUcretUstSinirLimit", "2025", "1" }, { "getYuzdeBesUstSinir", "2025", "1" },
			{ "getUcretliUcretsizIlkDilimOranFarki", "2025" } };
		for (String[] l : lookups)
		{
			// The arguments are the row without its first element, copied into an Object array for
			// the varargs call.
			Object[] args = java.util.Arrays.copyOfRange(l, 1, l.length, Object[].class);
			// getKurum functions take one more argument, the flag the yatırım indirimi test passes
			// as true; Arrays.copyOf fills the new slot with null.
			if (l[0].startsWith("getKurum"))
				args = java.util.Arrays.copyOf(args, args.length + 1);
			Object value = call(l[0], args);
			assertNotNull(l[0], value);
			assertNotEquals(l[0], "hata", value);
		}
		// Here the month goes in as an int, and the index is expected back as text.
		assertEquals("3731.43", call("getUreticiFiyatlariEndeksi", "2024", 10));
		// A rate comes back as a BigDecimal, compared here with its scale of three places.
		assertEquals(new BigDecimal("0.006"), call("getDegerliKonutVergiOranlari", "2025", "26000000"));
	}

	@Test
	public void taxIsSummedBracketByBracketWithTheLastBracketOpen() throws Exception
	{
		// An income of 0 gives 0.00; the two other amounts fix the expected bracket-by-bracket
		// totals for 2006.
		assertEquals(new BigDecimal("600.00"), call("ucretDisiGelirVergisiHesapla", "2006", "4000"));
		assertEquals(new BigDecimal("12690.00"), call("ucretDisiGelirVergisiHesapla", "2006", "50000"));
		assertEquals(new BigDecimal("0.00"), call("ucretDisiGelirVergisiHesapla", "2006", "0"));
	}

	@Test
	public void yatirimIndirimiChoosesTheYIRatesAndTheInflationDifferenceKeepsThePlainRate() throws Exception
	{
		// With the fourth argument true the same income gives 32000.00 instead of 22000.00, and
		// the rate lookup with the flag set answers 0.30.
		assertEquals(new BigDecimal("22000.00"), call("kurumlarVergisiHesapla", "2006", "100000", "12", false, "10000"));
		assertEquals(new BigDecimal("32000.00"), call("kurumlarVergisiHesapla", "2006", "100000", "12", true, "10000"));
		assertEquals(new BigDecimal("30000.00"), call("kurumGeciciVergiHesapla", "2006", "100000", "12", "2", true, "0"));
		assertEquals("0.30", call("getKurumlarVergiOrani", "2006", "12", true));
	}

	@Test
	public void gelirGeciciVergiUsesThe2005TableForYatirimIndirimiFrom2006To2008() throws Exception
	{
		// A non-zero last argument selects the 2005 table for 2006 to 2008; with zero, 2006 gives
		// 150.00 while 2008 gives hata, and 2025 gives 150.00 either way.
		assertEquals(new BigDecimal("150.00"), call("gelirGeciciVergiHesapla", "2006", "1000", "0"));
		assertEquals(new BigDecimal("200.00"), call("gelirGeciciVergiHesapla", "2006", "1000", "5"));
		assertEquals(new BigDecimal("200.00"), call("gelirGeciciVergiHesapla", "2008", "1000", "5"));
		assertEquals("hata", call("gelirGeciciVergiHesapla", "2008", "1000", "0"));
		assertEquals(new BigDecimal("150.00"), call("gelirGeciciVergiHesapla", "2025", "1000", "5"));
	}

	@Test
	public void missingEntriesGiveHata() throws Exception
	{
		// Each call asks for an entry the data lacks, a month, year, code or amount out of range,
		// and expects the text hata, not an exception.
		assertEquals("hata", call("kurumlarVergisiHesapla", "2025", "1000", "3", false, "0"));
		assertEquals("hata", call("kurumGeciciVergiHesapla", "1999", "1000", "12", "1", false, "0"));
		assertEquals("hata", call("mepKurumlarVergisiHesapla", "2025", "1000", "9"));
		assertEquals("hata", call("getUreticiFiyatlariEndeksi", "2024", 12));
		assertEquals("hata", call("getTurizmOranlari", "YOK"));
		assertEquals("hata", call("getDegerliKonutVergiOranlari", "2025", "1000"));
		assertEquals("hata", call("getUcretliUcretsizIlkDilimOranFarki", "1999"));
	}

	@Test
	public void startFailsWithTheScriptsMessageWithoutTheDataFile() throws Exception
	{
		// The shared form already loaded this file, so only the new instance created below sees it
		// gone.
		File data = new File("/opt/ebyn/GELIRVERGISI_Kodlar.xml");
		File moved = new File("/opt/ebyn/GELIRVERGISI_Kodlar.xml.test");
		assertTrue(data.renameTo(moved));
		try
		{
			// init must throw, with a message naming the data file and its path.
			new gelirvergisihesaplama().init();
			fail("init must fail without the data file");
		}
		catch (Exception e)
		{
			assertTrue(UIRunTime.messageOf(e), UIRunTime.messageOf(e).startsWith(
				"GELIRVERGISI_Kodlar.xml dosyası yüklenirken bir hata oluştu : /opt/ebyn/GELIRVERGISI_Kodlar.xml"));
		}
		finally
		{
			// Restoring in finally puts the file back even when the assertions above fail; a
			// failed rename back fails the test, so later runs do not start without data.
			assertTrue(moved.renameTo(data));
		}
	}
}
