/*
 * Builds a small form whose real work is a JavaScript program: it reads yearly tax tables from an
 * XML file and offers band, rate and limit calculations over them. A static block assembles the
 * script text once per class. init() then creates the child components, sets the focus order,
 * compiles the script once per class, binds it to this instance, and runs this_init. this_init
 * reads GELIRVERGISI_Kodlar.xml relative to the current script element's URL and fills the table
 * objects. Each get function and each calculation wrapper that takes a year returns the string
 * "hata" when that year or code was not loaded, so callers must test for it first.
 */
import com.cs.uid.renderer.java.components.BeanWrapper;
import com.cs.uid.renderer.java.components.ComponentWrapper;
import com.cs.uid.renderer.java.components.event.InitEvent;
import com.cs.uid.renderer.java.runtime.FocusControlPolicy;
import com.cs.uid.renderer.java.runtime.ScriptRunTime;
import com.cs.uid.renderer.java.runtime.UIRunTime;

import javax.swing.JComponent;

import org.mozilla.javascript.Script;

/**
 * Java side of the form: it only places components and hosts the script. Every calculation and
 * lookup is a function inside scriptCode. Instances share the compiled script held in
 * staticUIScript, and each instance binds it through initScript with its own `this` and its scope
 * field.
 */
public class gelirvergisihesaplama extends BeanWrapper
{
	/**
	 * Compiled form of scriptCode. It is null until the first compileScript call and is reused
	 * after that. initScript does nothing while it is still null, so compileScript must run before
	 * initScript, as init() does.
	 */
	static Script staticUIScript = null;

	/**
	 * Complete script text, set once at the end of the static block. compileScript reads it only
	 * while staticUIScript is null, so changing it after the first compile has no effect on
	 * running forms.
	 */
	public static String scriptCode = null;
	/**
	 * Collects the script one line at a time during class initialization. scriptCode is copied
	 * from it only after the last append, so every new script line belongs inside the static
	 * block, before that copy.
	 */
	public static StringBuffer scriptCodeSB = new StringBuffer();

	/**
	 * Builds the form's script text one line at a time. Each piece ends with the &#10; marker that
	 * its neighbours use as a line break, and writes double quotes as &#34;. New lines must follow
	 * the same form: a // comment in the script runs to the next line break, and without the
	 * marker it would swallow the code after it.
	 */
	static 
	{
		// Short aliases used by the script. u resolves the XML file's URL. srt reaches the script
		// element that is current while this_init runs. bdpp supplies the Util.bd call that
		// gelirGeciciVergiHesapla applies to its deduction text.
		scriptCodeSB.append("var u = Packages.com.cs.util.Utils;&#10;");
		scriptCodeSB.append("var srt = Packages.com.cs.uid.renderer.java.runtime.ScriptRunTime;&#10;");
		scriptCodeSB.append("var bdpp = Packages.tr.gov.ggm.vedop2.ebyn.bdp;&#10;");
		scriptCodeSB.append("&#10;");
		// xu is the XML helper every loader goes through. av reads one attribute of a node, and
		// each loader uses it to pull yil, kod, degeri or the alt, ust and oran fields of a band.
		scriptCodeSB.append("var xu = Packages.com.cs.util.XMLUtils;&#10;");
		scriptCodeSB.append("var cnv = xu.getChildNodeValue;&#10;");
		scriptCodeSB.append("var av  = xu.getAttributeValue;&#10;");
		scriptCodeSB.append("var gnv = xu.getNodeValue;&#10;");
		// Zero built with bdpp.Util.bd; gelirGeciciVergiHesapla compares its deduction against it.
		// BD_SIFIR, declared further down with this script's own bd, is a separate zero used by
		// the band and tax functions.
		scriptCodeSB.append("var sifir = bdpp.Util.bd(&#34;0&#34;);&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// 2004 yili icinde elde edilen gelirlere ait vergi dilimleri, YTL cinsinden.&#10;");
		scriptCodeSB.append("&#10;");
		// Year to band array. Each entry is an array of [alt, ust, oran] attribute strings in the
		// order the dilim elements appear. loadGelirVergisiBilgileri fills both tables, and
		// gelirVergisiHesapla and the Sinir, Oran and UstLimit getters read them. Keys are
		// attribute text, so a numeric year and the same year as text find the same entry.
		scriptCodeSB.append("var ucretDisiGelirVergisiDilimleri = new Object;&#10;");
		scriptCodeSB.append("var ucretliGelirVergisiDilimleri = new Object;&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("// 2005 yili icinde verilen beyannamelere ait damga vergisi tutarlari, YTL cinsinden.&#10;");
		scriptCodeSB.append("&#10;");
		// Year to code to value. loadDamgaVergisiBilgileri merges the codes of several elements
		// that share a year into one inner object. getDamgaVergisi returns "hata" when either
		// level is missing.
		scriptCodeSB.append("var damgaVergileri = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// 2004 yili icinde elde edilen gelirlere ait mesken icin Vergiden İstisna Edilen Tutar bilgileri, YTL cinsinden.&#10;");
		scriptCodeSB.append("&#10;");
		// Year to one value. loadVietBilgileri overwrites the entry each time the year appears, so
		// the last element for a year wins. getViet returns the stored attribute text unchanged.
		scriptCodeSB.append("var vietBilgileri = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// 2004 yili icinde verilen Kurumlar Vergisi beyannamesine ait vergi orani degeri.&#10;");
		scriptCodeSB.append("&#10;");
		// Year to closing month to an object with deger and degerYI. getKurumlarVergiOrani picks
		// one of the two by the truthiness of its deduction flag.
		scriptCodeSB.append("var kurumlarVergiOranlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//// 2005 yili icinde verilen Gelir Gecici Vergi beyannamesine ait vergi orani degeri.&#10;");
		// Year to closing month to an object keyed "1" to "4" and "1YI" to "4YI".
		// getKurumGeciciVergiOrani forms the key from its dilim argument, adding "YI" when the
		// deduction flag is truthy.
		scriptCodeSB.append("var kurumGeciciVergiOranlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//// 2006 yili icinde verilen MEP İştirakçileri Kurumlar Vergisi beyannamesine ait vergi orani degeri.&#10;");
		// Year to code to rate. mepKurumlarVergisiHesapla multiplies an amount by the value found
		// here for its year and code.
		scriptCodeSB.append("var mepKurumVergiOranlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//B Formu mal ve hizmet bedeli toplamı bilgisinin alabileceği en az değer.&#10;");
		// Year to code to value, like the damga table. getBFormuAltLimitBilgileri returns "hata"
		// for a missing year or code and otherwise returns the attribute text as loaded.
		scriptCodeSB.append("var altLimitler  = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Yıllık brüt asgari ücret bilgisi&#10;");
		// Year to code to value. Filled by loadAsgariUcretBilgileri and read by getAsgariUcret,
		// which returns "hata" on a missing year or code.
		scriptCodeSB.append("var asgariUcretler  = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Tevkifata Tabi kazançlardaki Beyan Sınırı&#10;");
		// The two declaration-limit tables share the year to code to value shape. Each has its own
		// loader and getter with identical missing-key handling.
		scriptCodeSB.append("var tevkifatliBeyanSinirlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Tevkifata Tabi Olmayan kazançlardaki Beyan Sınırı&#10;");
		scriptCodeSB.append("var tevkifatsizBeyanSinirlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Asgari Ücret İndirim Sınırı&#10;");
		// Year to code to value for the minimum-wage deduction limits. It is read only through
		// getAsgariUcretIndirimSiniri.
		scriptCodeSB.append("var asgariUcretIndirimSinirlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Ücret Sınırı&#10;");
		// Year to code to value, loaded from the ucretSinirlari section and read by
		// getUcretSiniri.
		scriptCodeSB.append("var ucretSinirlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Ücret Indirim Oranlari&#10;");
		// Year to code to rate text. getUcretIndirimOrani returns the stored text and leaves
		// conversion to the caller.
		scriptCodeSB.append("var ucretIndirimOranlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//İndirimli Tarife Uygulanacak Üst Tutarlar&#10;");
		// Year to code to amount, loaded from the indirimliTarifeUygulanacakUstTutarlar section.
		// Each amount is stored under the kod attribute of its element.
		scriptCodeSB.append("var indirimliTarifeUygulanacakUstTutarlar = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//// Üretici Fiyat Endeksi Değeri&#10;");
		// Year to month index to index value. Months are stored zero-based, so the ay1 attribute
		// lands under key 0 and ay12 under key 11. getUreticiFiyatlariEndeksi must therefore be
		// given a month from 0 to 11.
		scriptCodeSB.append("var ureticiFiyatlariEndeksiBilgileri = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Gelir Vergisi Ücret Parametreleri&#10;");
		// Year to code to value, read through getGelirVergisiUcretParametresi.
		scriptCodeSB.append("var gelirVergisiUcretParametreleri = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		// Year to one value each. Unlike most getters, getGencGirisimciIstisnasi and
		// getGencGirisimciKazancIndirimi pass the stored text through bd and return a BigDecimal.
		scriptCodeSB.append("var gencGirisimciIstisna = new Object;&#10;");
		scriptCodeSB.append("var gencGirisimciKazancIndirimi = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Tanap vergisi çarpım tutarı.&#10;");
		// Year to one value, returned by getTanapVergisi as the raw attribute text.
		scriptCodeSB.append("var tanapVergileri = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Hasılata Uygulanacak Vergi Oranı (KDV)&#10;");
		// Year to one rate, returned by getHasilataUygulanacakVergiOrani as text. The name of the
		// section it comes from is set in this_init.
		scriptCodeSB.append("var hasilataUygulanacakVergiOranlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Poşet Ücreti&#10;");
		// Year to one value, read by getPosetUcretleri.
		scriptCodeSB.append("var posetUcretleri = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Diğer kazanç seksen madde istisna tutarları&#10;");
		// The two other-income exemption tables each map a year to one value. Each has its own
		// getter that returns "hata" for an unknown year.
		scriptCodeSB.append("var digerKazanclarSeksenMaddeIstisnaTutarlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Diğer kazanç seksen iki madde istisna tutarları&#10;");
		scriptCodeSB.append("var digerKazanclarSeksenIkiMaddeIstisnaTutarlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Turizm oranları&#10;");
		// Keyed by kod alone, with no year level. loadTurizmOranlari keeps the last oran seen for
		// a code.
		scriptCodeSB.append("var turizmOranlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Değerli konu vergi oranları&#10;");
		// Year to band array in the same [alt, ust, oran] shape as the income tax bands.
		// degerliKonutOranGetir uses it to pick a single rate for an amount instead of summing tax
		// band by band.
		scriptCodeSB.append("var degerliKonutVergiOranlari = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Ücret En Üst Limit&#10;");
		// The three wage ceiling tables and the five-percent limit table below all map year to
		// code to value. They are filled by the last four loaders in this_init.
		scriptCodeSB.append("var ucretEnUstLimit = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Ücret En Üst İndirim Oranları&#10;");
		scriptCodeSB.append("var ucretEnUstIndirimOran = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Ücret Üst&#10;");
		scriptCodeSB.append("var ucretUstSinirLimit = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("//Hesaplanan Gelir Vergisi Yüzde beş Üst Sınır&#10;");
		scriptCodeSB.append("var yuzdeBesUstSinir = new Object;&#10;");
		scriptCodeSB.append("&#10;");
		// Entry point run when the form initializes. It opens the XML file, reads it into a
		// document, gathers one node list per section, and hands each list to its loader. Any
		// exception thrown by a loader stops the loaders after it, leaving their tables empty.
		scriptCodeSB.append("function this_init(event)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	// bilgileri xml den okuyalim.&#10;");
		// The name is relative. The next step resolves it against the URL of the current script
		// element, which init() sets and pushes before calling this_init.
		scriptCodeSB.append("	var fname = &#34;GELIRVERGISI_Kodlar.xml&#34;;&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	var doc = null;&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	try&#10;");
		scriptCodeSB.append("	{&#10;");
		// srt.getCurrentSE() is the script element pushed by init(), so the file is looked for
		// next to the base URL set there. Calling this_init with no element pushed would resolve
		// against some other element, or none.
		scriptCodeSB.append("		var url = u.resolveRelativeURL(srt.getCurrentSE().getURL(), fname);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var is = url.openStream();&#10;");
		scriptCodeSB.append("		doc = xu.readDocument(is);&#10;");
		scriptCodeSB.append("	}&#10;");
		// Any failure to resolve, open or parse is rethrown as a plain string with the original
		// message appended. A caller therefore catches a string, not a Java exception object.
		scriptCodeSB.append("	catch (e)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		throw &#34;GELIRVERGISI_Kodlar.xml dosyası yüklenirken bir hata oluştu : &#34; + e.message;&#10;");
		scriptCodeSB.append("	}&#10;");
		// doc is always set here: any failure above has already thrown. The document element is
		// the root for every section path below.
		scriptCodeSB.append("	var root = doc.getDocumentElement();&#10;");
		scriptCodeSB.append("	&#10;");
		// Each path names a section element and its repeated child element, joined by a dot. The
		// loaders only use the list's length and item(i), so any list object with those members
		// works.
		scriptCodeSB.append("	var udgv_node_list 	 = xu.getElementsByTagName2(root, 'ucretDisiGelirVergisiBilgileri.ucretDisiGelirVergisi');&#10;");
		scriptCodeSB.append("	var ugv_node_list 	 = xu.getElementsByTagName2(root, 'ucretliGelirVergisiBilgileri.ucretliGelirVergisi');&#10;");
		scriptCodeSB.append("	var tv_node_list 	 = xu.getElementsByTagName2(root, 'tanapVergisiBilgileri.tanapVergisi');&#10;");
		scriptCodeSB.append("	var dv_node_list 	 = xu.getElementsByTagName2(root, 'damgaVergisiBilgileri.damgaVergisi');&#10;");
		scriptCodeSB.append("	var viet_node_list 	 = xu.getElementsByTagName2(root, 'vergidenIstisnaEdilenTutarBilgileri.vergidenIstisnaEdilenTutar');&#10;");
		// Corporate tax sections hold donem elements that contain nested vergiOrani children. This
		// differs from the flat sections, where each listed element carries yil, kod and degeri
		// itself.
		scriptCodeSB.append("	var kvo_node_list 	 = xu.getElementsByTagName2(root, 'kurumlarVergisiOranlari.donem');&#10;");
		scriptCodeSB.append("	var kgvo_node_list 	 = xu.getElementsByTagName2(root, 'kurumGeciciVergiOranlari.donem');&#10;");
		scriptCodeSB.append("	var al_node_list 	 = xu.getElementsByTagName2(root, 'bFormuAltLimitleri.altLimit');&#10;");
		scriptCodeSB.append("	var mep_node_list 	 = xu.getElementsByTagName2(root, 'mepKurumVergiOranlari.vergiOrani');&#10;");
		scriptCodeSB.append("	var auc_node_list 	 = xu.getElementsByTagName2(root, 'yillikBrutAsgariUcretler.asgariUcret');&#10;");
		scriptCodeSB.append("	var tlibs_node_list  = xu.getElementsByTagName2(root, 'tevkifatliBeyanSinirlari.tevkifatliBeyanSiniri');	&#10;");
		scriptCodeSB.append("	var tsizbs_node_list = xu.getElementsByTagName2(root, 'tevkifatsizBeyanSinirlari.tevkifatsizBeyanSiniri');	&#10;");
		scriptCodeSB.append("	var aucis_node_list  = xu.getElementsByTagName2(root, 'asgariUcretIndirimSinirlari.asgariUcretIndirimSiniri');&#10;");
		scriptCodeSB.append("	var ucs_node_list 	 = xu.getElementsByTagName2(root, 'ucretSinirlari.ucretSiniri');&#10;");
		scriptCodeSB.append("	var uio_node_list 	 = xu.getElementsByTagName2(root, 'ucretIndirimOranlari.ucretIndirimOrani');&#10;");
		scriptCodeSB.append("	var ituut_node_list  = xu.getElementsByTagName2(root, 'indirimliTarifeUygulanacakUstTutarlar.indirimliTarifeUygulanacakUstTutar');&#10;");
		// Producer price index data also uses donem wrappers with nested ureticiFiyatlariEndeksi
		// children, which loadUreticiFiyatlariEndeksiBilgileri reads month by month.
		scriptCodeSB.append("	var ufeb_node_list 	 = xu.getElementsByTagName2(root, 'ureticiFiyatlariEndeksiBilgileri.donem');&#10;");
		scriptCodeSB.append("	var gvup_node_list 	 = xu.getElementsByTagName2(root, 'gelirVergisiUcretParametreleri.gelirVergisiUcretParametresi');&#10;");
		scriptCodeSB.append("	var gg_node_list 	 = xu.getElementsByTagName2(root, 'gencGirisimciKazancIstisnasi.istisna');&#10;");
		scriptCodeSB.append("	var ggind_node_list  = xu.getElementsByTagName2(root, 'gencGirisimciKazancIndirimi.indirim');&#10;");
		scriptCodeSB.append("	var vo_node_list 	 = xu.getElementsByTagName2(root, 'hasilataUygulanacakVergiOranlariBilgileri.vergiOrani');&#10;");
		scriptCodeSB.append("	var pu_node_list 	 = xu.getElementsByTagName2(root, 'posetUcretleri.posetUcreti');&#10;");
		scriptCodeSB.append("	var dkis_node_list	 = xu.getElementsByTagName2(root, 'digerKazanclarSeksenMaddeIstisnaTutarlari.istisna');	&#10;");
		scriptCodeSB.append("	var dkisi_node_list	 = xu.getElementsByTagName2(root, 'digerKazanclarSeksenIkiMaddeIstisnaTutarlari.istisna');	&#10;");
		scriptCodeSB.append("	var tb_node_list 	 = xu.getElementsByTagName2(root, 'turizmOranlari.turizmOran');&#10;");
		scriptCodeSB.append("	var dko_node_list 	 = xu.getElementsByTagName2(root, 'degerliKonutVergiOranlari.degerliKonutVergiOran');&#10;");
		scriptCodeSB.append("	var uenus_node_list  = xu.getElementsByTagName2(root, 'ucretEnUstLimit.ucretEnUst');&#10;");
		scriptCodeSB.append("	var uenio_node_list  = xu.getElementsByTagName2(root, 'ucretEnUstIndirimOran.ucretEnUstOran');	&#10;");
		scriptCodeSB.append("	var uul_node_list  	 = xu.getElementsByTagName2(root, 'ucretUstSinirLimit.ucretUst');	&#10;");
		scriptCodeSB.append("	var ybus_node_list   = xu.getElementsByTagName2(root, 'yuzdeBesUstSinir.ustSinir');&#10;");
		scriptCodeSB.append("&#10;");
		// Both income tax sections use the same loader. Only the target object passed as liste
		// differs.
		scriptCodeSB.append("	loadGelirVergisiBilgileri(ucretDisiGelirVergisiDilimleri, udgv_node_list);&#10;");
		scriptCodeSB.append("	loadGelirVergisiBilgileri(ucretliGelirVergisiDilimleri,   ugv_node_list);&#10;");
		scriptCodeSB.append("	loadDamgaVergisiBilgileri(dv_node_list);&#10;");
		scriptCodeSB.append("	loadVietBilgileri(viet_node_list);&#10;");
		scriptCodeSB.append("	loadKurumlarVergiOraniBilgileri(kvo_node_list);&#10;");
		scriptCodeSB.append("	loadKurumGeciciVergiOraniBilgileri(kgvo_node_list);&#10;");
		scriptCodeSB.append("	loadBFormuAltLimitBilgileri(al_node_list);&#10;");
		scriptCodeSB.append("	loadMepKurumVergiOraniBilgileri(mep_node_list);&#10;");
		scriptCodeSB.append("	loadAsgariUcretBilgileri(auc_node_list);&#10;");
		scriptCodeSB.append("	loadTevkifatliBeyanSiniriBilgileri(tlibs_node_list);	&#10;");
		scriptCodeSB.append("	loadTevkifatsizBeyanSiniriBilgileri(tsizbs_node_list);&#10;");
		scriptCodeSB.append("	loadAsgariUcretIndirimSiniriBilgileri(aucis_node_list);&#10;");
		scriptCodeSB.append("	loadUcretSiniriBilgileri(ucs_node_list);&#10;");
		scriptCodeSB.append("	loadUcretIndirimOranlari(uio_node_list);&#10;");
		scriptCodeSB.append("	loadIndirimliTarifeUygulanacakUstTutarlar(ituut_node_list);&#10;");
		scriptCodeSB.append("	loadUreticiFiyatlariEndeksiBilgileri(ufeb_node_list);&#10;");
		scriptCodeSB.append("	loadGelirVergisiParametresiBilgileri(gvup_node_list);&#10;");
		scriptCodeSB.append("	loadGencGirisimciIstisna(gg_node_list);&#10;");
		scriptCodeSB.append("	loadGencGirisimciIndirim(ggind_node_list);&#10;");
		// Each loader writes only to its own table, so this call order can change without changing
		// the loaded data. Adding a table needs a declaration, a node list, a loader call here and
		// a getter.
		scriptCodeSB.append("	loadTanapVergisiBilgileri(tv_node_list);&#10;");
		scriptCodeSB.append("	loadVergiOranlariBilgileri(vo_node_list);&#10;");
		scriptCodeSB.append("	loadPosetUcretleri(pu_node_list);&#10;");
		scriptCodeSB.append("	loadDigerKazancSeksenIstisnaTutarlari(dkis_node_list);&#10;");
		scriptCodeSB.append("	loadDigerKazancSeksenIkiIstisnaTutarlari(dkisi_node_list);&#10;");
		scriptCodeSB.append("	loadTurizmOranlari(tb_node_list);&#10;");
		scriptCodeSB.append("	loadDegerliKonutVergiOranBilgileri(dko_node_list);&#10;");
		scriptCodeSB.append("	loadUcretEnUstLimitBilgileri(uenus_node_list);&#10;");
		scriptCodeSB.append("	loadUcretEnUstIndirimOranBilgileri(uenio_node_list);&#10;");
		scriptCodeSB.append("	loadUcretUstSinirLimitBilgileri(uul_node_list);&#10;");
		scriptCodeSB.append("	loadYuzdeBesUstSinirBilgileri(ybus_node_list);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// For each yil element, collects its dilim children as [alt, ust, oran] string triples in
		// document order. The array replaces any earlier one for the same year.
		// degerliKonutOranGetir scans this array from index 0, so dilim order in the XML decides
		// which band is tried first.
		scriptCodeSB.append("function loadDegerliKonutVergiOranBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil = av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var arr = new Array();&#10;");
		scriptCodeSB.append("		&#10;");
		// dilim elements are looked up under the yil element itself, so each year carries its own
		// band list.
		scriptCodeSB.append("		var dilimnl = xu.getElementsByTagName2(node, &#34;dilim&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var c2 = dilimnl.length;&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		for (j = 0; j < c2; j++)&#10;");
		scriptCodeSB.append("		{&#10;");
		scriptCodeSB.append("			var dilimnode = dilimnl.item(j);&#10;");
		scriptCodeSB.append("			&#10;");
		scriptCodeSB.append("			var alt  = av(dilimnode, &#34;alt&#34;);&#10;");
		scriptCodeSB.append("			var ust  = av(dilimnode, &#34;ust&#34;);&#10;");
		scriptCodeSB.append("			var oran = av(dilimnode, &#34;oran&#34;);&#10;");
		scriptCodeSB.append("			&#10;");
		scriptCodeSB.append("			arr[j] = new Array(alt, ust, oran);&#10;");
		scriptCodeSB.append("		}&#10;");
		scriptCodeSB.append("				&#10;");
		scriptCodeSB.append("		degerliKonutVergiOranlari[yil] = arr;&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Same band parsing as the valuable-housing loader, written once for any target object
		// passed as liste. Values stay as attribute strings, and gelirVergisiHesapla converts them
		// with bd every time it uses them.
		scriptCodeSB.append("function loadGelirVergisiBilgileri(liste, nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil = av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var arr = new Array();&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var dilimnl = xu.getElementsByTagName2(node, &#34;dilim&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var c2 = dilimnl.length;&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		for (j = 0; j < c2; j++)&#10;");
		scriptCodeSB.append("		{&#10;");
		scriptCodeSB.append("			var dilimnode = dilimnl.item(j);&#10;");
		scriptCodeSB.append("			&#10;");
		scriptCodeSB.append("			var alt  = av(dilimnode, &#34;alt&#34;);&#10;");
		scriptCodeSB.append("			var ust  = av(dilimnode, &#34;ust&#34;);&#10;");
		scriptCodeSB.append("			var oran = av(dilimnode, &#34;oran&#34;);&#10;");
		scriptCodeSB.append("			&#10;");
		// The array index follows XML order. The calculator fills bands from index 0 upward, so
		// dilim elements must run from the lowest band up, and only the last may have ust 0.
		scriptCodeSB.append("			arr[j] = new Array(alt, ust, oran);&#10;");
		scriptCodeSB.append("		}&#10;");
		scriptCodeSB.append("				&#10;");
		// A repeated yil replaces the whole band array, not individual bands.
		scriptCodeSB.append("		liste[yil] = arr;&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Two-level map. The inner object is made only when a year is first seen and is reused
		// afterwards, so elements that share a year add codes to it, and a repeated year and code
		// pair keeps the later value.
		scriptCodeSB.append("function loadDamgaVergisiBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (damgaVergileri[yil] == undefined)&#10;");
		scriptCodeSB.append("			damgaVergileri[yil] = new Object;&#10;");
		scriptCodeSB.append("		damgaVergileri[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One value per year. The object made when the year is new is replaced straight away by
		// deger, so the table ends up holding the attribute text, and a repeated year keeps the
		// last value.
		scriptCodeSB.append("function loadTanapVergisiBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (tanapVergileri[yil] == undefined)&#10;");
		scriptCodeSB.append("			tanapVergileri[yil] = new Object;&#10;");
		scriptCodeSB.append("		tanapVergileri[yil]= deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// For each donem element, a fresh year object replaces any earlier one for that year. Each
		// vergiOrani child is then stored under its bitisAyi with both rate attributes. Two
		// children with the same bitisAyi leave only the later one.
		scriptCodeSB.append("function loadKurumlarVergiOraniBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		kurumlarVergiOranlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		var ay_node_list = xu.getElementsByTagName2(node, 'vergiOrani');&#10;");
		scriptCodeSB.append("		var c2 = ay_node_list.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("		for (j = 0; j < c2; j++)&#10;");
		scriptCodeSB.append("		{&#10;");
		scriptCodeSB.append("			var node2 = ay_node_list.item(j);&#10;");
		scriptCodeSB.append("			var bitisAyi 	= av(node2, &#34;bitisAyi&#34;);&#10;");
		scriptCodeSB.append("			var deger = av(node2, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("			var degerYI = av(node2, &#34;degeriYI&#34;);&#10;");
		scriptCodeSB.append("			&#10;");
		// A new object per month, so deger and degerYI always come from the same vergiOrani
		// element.
		scriptCodeSB.append("			kurumlarVergiOranlari[yil][bitisAyi] = new Object;&#10;");
		scriptCodeSB.append("			kurumlarVergiOranlari[yil][bitisAyi][&#34;deger&#34;] = deger;	&#10;");
		scriptCodeSB.append("			kurumlarVergiOranlari[yil][bitisAyi][&#34;degerYI&#34;] = degerYI;	&#10;");
		scriptCodeSB.append("		}&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Same layout as the corporate loader, but each month holds four period rates plus four YI
		// rates. A missing attribute is stored as whatever av returns for it, and the getter's
		// undefined test decides whether that counts as missing.
		scriptCodeSB.append("function loadKurumGeciciVergiOraniBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		kurumGeciciVergiOranlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		var ay_node_list = xu.getElementsByTagName2(node, 'vergiOrani');&#10;");
		scriptCodeSB.append("		var c2 = ay_node_list.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("		for (j = 0; j < c2; j++)&#10;");
		scriptCodeSB.append("		{&#10;");
		scriptCodeSB.append("			var node2 = ay_node_list.item(j);&#10;");
		scriptCodeSB.append("			var bitisAyi 	= av(node2, &#34;bitisAyi&#34;);&#10;");
		scriptCodeSB.append("			var deger1 = av(node2, &#34;degeri1&#34;);&#10;");
		scriptCodeSB.append("			var deger2 = av(node2, &#34;degeri2&#34;);&#10;");
		scriptCodeSB.append("			var deger3 = av(node2, &#34;degeri3&#34;);&#10;");
		scriptCodeSB.append("			var deger4 = av(node2, &#34;degeri4&#34;);&#10;");
		scriptCodeSB.append("			var deger1YI = av(node2, &#34;degeri1YI&#34;);&#10;");
		scriptCodeSB.append("			var deger2YI = av(node2, &#34;degeri2YI&#34;);&#10;");
		scriptCodeSB.append("			var deger3YI = av(node2, &#34;degeri3YI&#34;);&#10;");
		scriptCodeSB.append("			var deger4YI = av(node2, &#34;degeri4YI&#34;);&#10;");
		scriptCodeSB.append("			&#10;");
		// Keys are the strings "1" to "4" and "1YI" to "4YI". For example, a dilim of 3 with a
		// truthy flag makes the getter read key "3YI".
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi] = new Object;&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;1&#34;] = deger1;	&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;2&#34;] = deger2;	&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;3&#34;] = deger3;	&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;4&#34;] = deger4;	&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;1YI&#34;] = deger1YI;	&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;2YI&#34;] = deger2YI;	&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;3YI&#34;] = deger3YI;	&#10;");
		scriptCodeSB.append("			kurumGeciciVergiOranlari[yil][bitisAyi][&#34;4YI&#34;] = deger4YI;	&#10;");
		scriptCodeSB.append("		}&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One value per year, with the same replace-on-repeat behaviour as the tanap loader.
		// getViet reads the result.
		scriptCodeSB.append("function loadVietBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (vietBilgileri[yil] == undefined)&#10;");
		scriptCodeSB.append("			vietBilgileri[yil] = new Object;&#10;");
		scriptCodeSB.append("		vietBilgileri[yil] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One value per year for the young-entrepreneur exemption. The getter converts it with bd,
		// so the degeri text must be a valid decimal, or the getter throws.
		scriptCodeSB.append("function loadGencGirisimciIstisna(nl) &#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (gencGirisimciIstisna[yil] == undefined)&#10;");
		scriptCodeSB.append("			gencGirisimciIstisna[yil] = new Object;&#10;");
		scriptCodeSB.append("		gencGirisimciIstisna[yil] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Same one-value pattern for the young-entrepreneur deduction, stored under each element's
		// yil attribute.
		scriptCodeSB.append("function loadGencGirisimciIndirim(nl) &#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (gencGirisimciKazancIndirimi[yil] == undefined)&#10;");
		scriptCodeSB.append("			gencGirisimciKazancIndirimi[yil] = new Object;&#10;");
		scriptCodeSB.append("		gencGirisimciKazancIndirimi[yil] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year to code to value, merging codes across elements that share a year. Same shape as
		// the damga loader.
		scriptCodeSB.append("function loadBFormuAltLimitBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (altLimitler[yil] == undefined)&#10;");
		scriptCodeSB.append("			altLimitler[yil] = new Object;&#10;");
		scriptCodeSB.append("		altLimitler[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year to code to rate for the MEP table. mepKurumlarVergisiHesapla reads it through
		// getMepKurumVergiOraniBilgileri.
		scriptCodeSB.append("function loadMepKurumVergiOraniBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (mepKurumVergiOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			mepKurumVergiOranlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		mepKurumVergiOranlari[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year to code to value for minimum wages, with a merged inner object per year.
		scriptCodeSB.append("function loadAsgariUcretBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (asgariUcretler[yil] == undefined)&#10;");
		scriptCodeSB.append("			asgariUcretler[yil] = new Object;&#10;");
		scriptCodeSB.append("		asgariUcretler[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Withholding-subject declaration limits, keyed by year then code.
		scriptCodeSB.append("function loadTevkifatliBeyanSiniriBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (tevkifatliBeyanSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			tevkifatliBeyanSinirlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		tevkifatliBeyanSinirlari[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Declaration limits for gains not subject to withholding. Same two-level shape and merge
		// behaviour as the loader above.
		scriptCodeSB.append("function loadTevkifatsizBeyanSiniriBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (tevkifatsizBeyanSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			tevkifatsizBeyanSinirlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		tevkifatsizBeyanSinirlari[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Minimum-wage deduction limits, keyed by year then code.
		scriptCodeSB.append("function loadAsgariUcretIndirimSiniriBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (asgariUcretIndirimSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			asgariUcretIndirimSinirlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		asgariUcretIndirimSinirlari[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Wage limits, keyed by year then code. A repeated year and code pair keeps the later
		// degeri.
		scriptCodeSB.append("function loadUcretSiniriBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (ucretSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			ucretSinirlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		ucretSinirlari[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Wage parameters for income tax. The section name passed in this_init is
		// gelirVergisiUcretParametreleri.gelirVergisiUcretParametresi.
		scriptCodeSB.append("function loadGelirVergisiParametresiBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (gelirVergisiUcretParametreleri[yil] == undefined)&#10;");
		scriptCodeSB.append("			gelirVergisiUcretParametreleri[yil] = new Object;&#10;");
		scriptCodeSB.append("		gelirVergisiUcretParametreleri[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Wage deduction rates, keyed by year then code and stored as text.
		scriptCodeSB.append("function loadUcretIndirimOranlari(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (ucretIndirimOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			ucretIndirimOranlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		ucretIndirimOranlari[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Upper amounts for the reduced tariff, keyed by year then code.
		scriptCodeSB.append("function loadIndirimliTarifeUygulanacakUstTutarlar(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (indirimliTarifeUygulanacakUstTutarlar[yil] == undefined)&#10;");
		scriptCodeSB.append("			indirimliTarifeUygulanacakUstTutarlar[yil] = new Object;&#10;");
		scriptCodeSB.append("		indirimliTarifeUygulanacakUstTutarlar[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Makes a fresh object for each donem year, replacing earlier data for that year. Each
		// ureticiFiyatlariEndeksi child then writes twelve months. With several children under one
		// year, the last child's months are the ones kept.
		scriptCodeSB.append("function loadUreticiFiyatlariEndeksiBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		ureticiFiyatlariEndeksiBilgileri[yil] = new Object;&#10;");
		scriptCodeSB.append("		var ay_node_list = xu.getElementsByTagName2(node, 'ureticiFiyatlariEndeksi');&#10;");
		scriptCodeSB.append("		var c2 = ay_node_list.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("		for (j = 0; j < c2; j++)&#10;");
		scriptCodeSB.append("		{&#10;");
		scriptCodeSB.append("			var node2 = ay_node_list.item(j);&#10;");
		scriptCodeSB.append("			var ay1 = av(node2, &#34;ay1&#34;);&#10;");
		scriptCodeSB.append("			var ay2 = av(node2, &#34;ay2&#34;);&#10;");
		scriptCodeSB.append("			var ay3 = av(node2, &#34;ay3&#34;);&#10;");
		scriptCodeSB.append("			var ay4 = av(node2, &#34;ay4&#34;);&#10;");
		scriptCodeSB.append("			var ay5 = av(node2, &#34;ay5&#34;);&#10;");
		scriptCodeSB.append("			var ay6 = av(node2, &#34;ay6&#34;);&#10;");
		scriptCodeSB.append("			var ay7 = av(node2, &#34;ay7&#34;);&#10;");
		scriptCodeSB.append("			var ay8 = av(node2, &#34;ay8&#34;);&#10;");
		scriptCodeSB.append("			var ay9 = av(node2, &#34;ay9&#34;);&#10;");
		scriptCodeSB.append("			var ay10 = av(node2, &#34;ay10&#34;);&#10;");
		scriptCodeSB.append("			var ay11 = av(node2, &#34;ay11&#34;);&#10;");
		scriptCodeSB.append("			var ay12 = av(node2, &#34;ay12&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("			if (ureticiFiyatlariEndeksiBilgileri[yil] == undefined)&#10;");
		scriptCodeSB.append("				ureticiFiyatlariEndeksiBilgileri[yil] = new Object;&#10;");
		scriptCodeSB.append("			&#10;");
		// Month n is stored under key n−1, so ay1 is read back with
		// getUreticiFiyatlariEndeksi(yil, 0) and ay12 with (yil, 11).
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][0] = ay1;&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][1] = ay2;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][2] = ay3;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][3] = ay4;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][4] = ay5;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][5] = ay6;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][6] = ay7;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][7] = ay8;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][8] = ay9;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][9] = ay10;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][10] = ay11;	&#10;");
		scriptCodeSB.append("			ureticiFiyatlariEndeksiBilgileri[yil][11] = ay12;	&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		}&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One rate per year, stored as the degeri text.
		scriptCodeSB.append("function loadVergiOranlariBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (hasilataUygulanacakVergiOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			hasilataUygulanacakVergiOranlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		hasilataUygulanacakVergiOranlari[yil]= deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One fee per year, stored as text and returned by getPosetUcretleri.
		scriptCodeSB.append("function loadPosetUcretleri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (posetUcretleri[yil] == undefined)&#10;");
		scriptCodeSB.append("			posetUcretleri[yil] = new Object;&#10;");
		scriptCodeSB.append("		posetUcretleri[yil]= deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One exemption amount per year for the first other-income table.
		scriptCodeSB.append("function loadDigerKazancSeksenIstisnaTutarlari(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (digerKazanclarSeksenMaddeIstisnaTutarlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			digerKazanclarSeksenMaddeIstisnaTutarlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		digerKazanclarSeksenMaddeIstisnaTutarlari[yil]= deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One exemption amount per year for the second other-income table.
		scriptCodeSB.append("function loadDigerKazancSeksenIkiIstisnaTutarlari(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (digerKazanclarSeksenIkiMaddeIstisnaTutarlari[yil] == undefined)&#10;");
		scriptCodeSB.append("			digerKazanclarSeksenIkiMaddeIstisnaTutarlari[yil] = new Object;&#10;");
		scriptCodeSB.append("		digerKazanclarSeksenIkiMaddeIstisnaTutarlari[yil]= deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Keyed only by kod. There is no yil attribute, so the same rates apply whatever year a
		// caller works in.
		scriptCodeSB.append("function loadTurizmOranlari(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var oran = av(node, &#34;oran&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (turizmOranlari[kod] == undefined)&#10;");
		scriptCodeSB.append("			turizmOranlari[kod] = new Object;&#10;");
		scriptCodeSB.append("		turizmOranlari[kod]= oran;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		// Turns any value into a java.math.BigDecimal through its string form, so numbers, numeric
		// strings and BigDecimals all take the same String-constructor path. Text that is not a
		// decimal, such as "abc" or a null that becomes "null", makes the constructor throw.
		scriptCodeSB.append("function bd(miktar)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var r = new java.math.BigDecimal(&#34;&#34;+miktar);&#10;");
		scriptCodeSB.append("	r.setScale(2, r.ROUND_HALF_UP);&#10;");
		scriptCodeSB.append("	return r;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Shared zero. It starts every tax total and is the ust value that marks a band as having
		// no upper limit.
		scriptCodeSB.append("var BD_SIFIR = bd(&#34;0&#34;);&#10;");
		scriptCodeSB.append("&#10;");
		// Sums non-wage income tax for one amount with that year's bands. It returns "hata" only
		// when the year was not loaded; a bad amount still throws from bd.
		scriptCodeSB.append("function ucretDisiGelirVergisiHesapla(yil, miktar)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return gelirVergisiHesapla(ucretDisiGelirVergisiDilimleri[yil], miktar);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Wage-table version of the function above. The check and the delegation to
		// gelirVergisiHesapla are the same.
		scriptCodeSB.append("function ucretliGelirVergisiHesapla(yil, miktar)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return gelirVergisiHesapla(ucretliGelirVergisiDilimleri[yil], miktar);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Returns the first non-wage band's rate as a BigDecimal. A year that was loaded with no
		// dilim children makes dilimler[0] undefined, so the access throws instead of returning
		// "hata".
		scriptCodeSB.append("function ucretDisiBirinciDilimOranDondur(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return bd(dilimler[0][2]);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Returns the rate of the first band, scanning from index 0, whose closed range [alt, ust]
		// holds the amount, or of the first open-ended band reached. With bands [0,100,0.01] and
		// [100,0,0.02], an amount of 100 returns 0.01 and 150 returns 0.02. When the scan ends
		// with no match, the function returns nothing.
		scriptCodeSB.append("function degerliKonutOranGetir(dilimler, miktar)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var matrah = bd(miktar);	&#10;");
		scriptCodeSB.append("	var index = 0;&#10;");
		scriptCodeSB.append("	while (index < dilimler.length && matrah > 0)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var altSinir = bd(dilimler[index][0]);&#10;");
		scriptCodeSB.append("		var ustSinir = bd(dilimler[index][1]);&#10;");
		scriptCodeSB.append("		var oran     = bd(dilimler[index][2]);&#10;");
		scriptCodeSB.append("		&#10;");
		// This test runs before the range test, so an open-ended band is taken for any amount the
		// scan reaches, even one below its alt.
		scriptCodeSB.append("		if (ustSinir.compareTo(BD_SIFIR) == 0) // sifir ise ust sinir yok demek&#10;");
		scriptCodeSB.append("			return oran;&#10;");
		// Both ends are inclusive, so an amount equal to a shared boundary gets the lower band's
		// rate.
		scriptCodeSB.append("		if ((altSinir.compareTo(matrah) <= 0) && (matrah.compareTo(ustSinir) <= 0))&#10;");
		scriptCodeSB.append("			return oran;&#10;");
		scriptCodeSB.append("			&#10;");
		scriptCodeSB.append("		index++;&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		// Year to code loader for the highest wage limit, using the same merge pattern as the
		// other code tables.
		scriptCodeSB.append("function loadUcretEnUstLimitBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (ucretEnUstLimit[yil] == undefined)&#10;");
		scriptCodeSB.append("			ucretEnUstLimit[yil] = new Object;&#10;");
		scriptCodeSB.append("		ucretEnUstLimit[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		// Year to code loader for the highest-wage deduction rates.
		scriptCodeSB.append("function loadUcretEnUstIndirimOranBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (ucretEnUstIndirimOran[yil] == undefined)&#10;");
		scriptCodeSB.append("			ucretEnUstIndirimOran[yil] = new Object;&#10;");
		scriptCodeSB.append("		ucretEnUstIndirimOran[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		// Year to code loader for the upper wage limits.
		scriptCodeSB.append("function loadUcretUstSinirLimitBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (ucretUstSinirLimit[yil] == undefined)&#10;");
		scriptCodeSB.append("			ucretUstSinirLimit[yil] = new Object;&#10;");
		scriptCodeSB.append("		ucretUstSinirLimit[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		// Year to code loader for the five-percent upper limit.
		scriptCodeSB.append("function loadYuzdeBesUstSinirBilgileri(nl)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var i, j;&#10;");
		scriptCodeSB.append("	var c = nl.length;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	for (i = 0; i < c; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var node = nl.item(i);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var yil 	= av(node, &#34;yil&#34;);&#10;");
		scriptCodeSB.append("		var kod 	= av(node, &#34;kod&#34;);&#10;");
		scriptCodeSB.append("		var deger = av(node, &#34;degeri&#34;);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		if (yuzdeBesUstSinir[yil] == undefined)&#10;");
		scriptCodeSB.append("			yuzdeBesUstSinir[yil] = new Object;&#10;");
		scriptCodeSB.append("		yuzdeBesUstSinir[yil][kod] = deger;	&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		// Progressive tax: it consumes the amount band by band from index 0, taxing each slice at
		// that band's rate. With bands [0,1000,0.15], [1000,3000,0.20] and [3000,0,0.27], an
		// amount of 2500 gives 1000×0.15 = 150 plus 1500×0.20 = 300, for a total of 450.00. The
		// loop stops once the amount is used up or the bands run out.
		scriptCodeSB.append("function gelirVergisiHesapla(dilimler, miktar)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var matrah = bd(miktar);&#10;");
		scriptCodeSB.append("	var gv = BD_SIFIR;&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	var index = 0;&#10;");
		scriptCodeSB.append("	while (index < dilimler.length && matrah > 0)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var altSinir = bd(dilimler[index][0]);&#10;");
		scriptCodeSB.append("		var ustSinir = bd(dilimler[index][1]);&#10;");
		scriptCodeSB.append("		var oran     = bd(dilimler[index][2]);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		var dilimMatrahi;&#10;");
		scriptCodeSB.append("		&#10;");
		// With ust 0 the band absorbs all remaining income. Any band listed after it gets nothing,
		// because matrah is zero by then.
		scriptCodeSB.append("		if (ustSinir.compareTo(BD_SIFIR) == 0) // sifir ise ust sinir yok demek&#10;");
		scriptCodeSB.append("			dilimMatrahi = matrah;&#10;");
		scriptCodeSB.append("		else&#10;");
		scriptCodeSB.append("		{&#10;");
		// The band width is ust − alt, and alt is used only here. Bands are filled from the
		// bottom, so each band's alt must equal the previous ust for the widths to add up to the
		// real thresholds.
		scriptCodeSB.append("			dilimMatrahi = ustSinir.subtract(altSinir);&#10;");
		scriptCodeSB.append("			if (matrah.compareTo(dilimMatrahi) < 0)&#10;");
		scriptCodeSB.append("				dilimMatrahi = matrah;&#10;");
		scriptCodeSB.append("		}&#10;");
		// The rate multiplies the slice directly, so oran must be a fraction: an oran of 0.15 on a
		// 1000 slice adds 150.
		scriptCodeSB.append("		var dilimVergisi = dilimMatrahi.multiply(oran);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("		gv = gv.add(dilimVergisi);&#10;");
		scriptCodeSB.append("		&#10;");
		// Subtracting the slice leaves what the next band must absorb. An amount below the first
		// band's width is exhausted there.
		scriptCodeSB.append("		matrah = matrah.subtract(dilimMatrahi);&#10;");
		scriptCodeSB.append("		index++;&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("	// donmeden once kurusa yuvarlayalim&#10;");
		// The total is rounded once at the end, half up to two decimals. The slice products keep
		// their full scale until this step.
		scriptCodeSB.append("	gv = gv.setScale(2, gv.ROUND_HALF_UP);&#10;");
		scriptCodeSB.append("	return gv;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Corporate tax: the amount times the rate chosen by the deduction flag, plus the
		// inflation-adjustment difference times the plain rate. If deger is 0.30 and degerYI is
		// 0.25, an amount of 1000 with a truthy flag and a difference of 200 gives 250 + 60 =
		// 310.00.
		scriptCodeSB.append("function kurumlarVergisiHesapla(yil,miktar,kapanisAyi,yatirimIndirimi,enflasyonDuzeltmeFarki)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var oran;&#10;");
		scriptCodeSB.append("	//derya&#10;");
		// yatirimIndirimi only chooses between deger and degerYI by truthiness. false, 0, null,
		// undefined and "" choose deger, while any non-empty string, even "false", chooses
		// degerYI.
		scriptCodeSB.append("	oran = getKurumlarVergiOrani(yil, kapanisAyi, yatirimIndirimi);&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	var oranEnfDuzFarki;&#10;");
		scriptCodeSB.append("	var kosul = false;&#10;");
		// kosul is fixed to false, so the inflation difference is always taxed at the plain deger
		// rate, whatever flag the caller passes.
		scriptCodeSB.append("	oranEnfDuzFarki = getKurumlarVergiOrani(yil, kapanisAyi, kosul);&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	var enfDuzFarki = bd(enflasyonDuzeltmeFarki);&#10;");
		scriptCodeSB.append("	var matrah = bd(miktar);	&#10;");
		scriptCodeSB.append("	var kurumlarVergisi = BD_SIFIR;&#10;");
		scriptCodeSB.append("&#10;");
		// This test comes after enfDuzFarki and matrah are built, so a non-numeric amount throws
		// from bd before a missing year or month can be reported as "hata".
		scriptCodeSB.append("	if (oran == &#34;hata&#34; || oranEnfDuzFarki == &#34;hata&#34;)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("&#10;");
		// The rates come back as attribute text and are converted only here, after the "hata"
		// test, so the sentinel string never reaches bd.
		scriptCodeSB.append("	oran = bd(oran);&#10;");
		scriptCodeSB.append("	kurumlarVergisi = kurumlarVergisi.add(matrah.multiply(oran));  	&#10;");
		scriptCodeSB.append("	oranEnfDuzFarki = bd(oranEnfDuzFarki);	&#10;");
		scriptCodeSB.append("	kurumlarVergisi = kurumlarVergisi.add(enfDuzFarki.multiply(oranEnfDuzFarki));&#10;");
		// The two products are added at full scale and rounded together, half up to two decimals.
		scriptCodeSB.append("	kurumlarVergisi = kurumlarVergisi.setScale(2, kurumlarVergisi.ROUND_HALF_UP);&#10;");
		scriptCodeSB.append("	return kurumlarVergisi;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Plain corporate tax with no inflation term: the amount times the rate chosen by the
		// flag, rounded half up to two decimals. Returns "hata" when the year or closing month is
		// missing.
		scriptCodeSB.append("function kurumlarVergisi4325Hesapla(yil,miktar,kapanisAyi,yatirimIndirimi)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var matrah = bd(miktar);	&#10;");
		scriptCodeSB.append("	var oran = getKurumlarVergiOrani(yil, kapanisAyi, yatirimIndirimi);&#10;");
		scriptCodeSB.append("	var kurumlarVergisi = BD_SIFIR;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	if (oran == &#34;hata&#34;)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	oran = bd(oran);&#10;");
		scriptCodeSB.append("	kurumlarVergisi = matrah.multiply(oran);  	&#10;");
		scriptCodeSB.append("	kurumlarVergisi = kurumlarVergisi.setScale(2, kurumlarVergisi.ROUND_HALF_UP);&#10;");
		scriptCodeSB.append("	return kurumlarVergisi;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("&#10;");
		// Multiplies the amount by the MEP rate for the year and code. An amount of 1000 at a rate
		// of 0.20 gives 200.00, and a missing year or code gives "hata".
		scriptCodeSB.append("function mepKurumlarVergisiHesapla(yil,miktar,kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var matrah = bd(miktar);	&#10;");
		scriptCodeSB.append("	var oran = getMepKurumVergiOraniBilgileri(yil, kod);&#10;");
		scriptCodeSB.append("	var mepKurumlarVergisi = BD_SIFIR;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	if (oran == &#34;hata&#34;)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	oran = bd(oran);&#10;");
		scriptCodeSB.append("	mepKurumlarVergisi = matrah.multiply(oran);  	&#10;");
		scriptCodeSB.append("	mepKurumlarVergisi = mepKurumlarVergisi.setScale(2, mepKurumlarVergisi.ROUND_HALF_UP);&#10;");
		scriptCodeSB.append("	return mepKurumlarVergisi;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Provisional income tax: the amount times the first non-wage band rate. A positive
		// deduction moves the lookup to a fixed earlier year when the requested year is within the
		// range tested below.
		scriptCodeSB.append("function gelirGeciciVergiHesapla(yilInp,miktar,yatirimIndirimiTxt)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var yil = yilInp;&#10;");
		// The deduction text is converted with bdpp.Util.bd, not this script's bd, so the two
		// helpers may treat malformed text differently.
		scriptCodeSB.append("	var yatirimIndirimi = bdpp.Util.bd(yatirimIndirimiTxt);&#10;");
		scriptCodeSB.append("&#10;");
		// yil is compared numerically, so year text typed into a form is converted by the
		// relational operators. The substitution happens only when the deduction is above zero.
		scriptCodeSB.append("	if (yatirimIndirimi.compareTo(sifir) > 0 && yil >= 2006 && yil <= 2008)&#10;");
		scriptCodeSB.append("		yil = &#34;2005&#34;&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	var matrah = bd(miktar);	&#10;");
		// The rate comes back as a BigDecimal, or as "hata". The bd call below reparses its string
		// form, which keeps its value.
		scriptCodeSB.append("	var oran = ucretDisiBirinciDilimOranDondur(yil);&#10;");
		scriptCodeSB.append("	var gelirGeciciVergi = BD_SIFIR;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	if (oran == &#34;hata&#34;)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	oran = bd(oran);&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	gelirGeciciVergi = matrah.multiply(oran);  	&#10;");
		scriptCodeSB.append("	gelirGeciciVergi = gelirGeciciVergi.setScale(2, gelirGeciciVergi.ROUND_HALF_UP);&#10;");
		scriptCodeSB.append("	return gelirGeciciVergi;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Provisional corporate tax: the provisional base times the period rate chosen by the
		// flag, plus the inflation difference times the plain period rate. Both lookups use the
		// same year, closing month and dilim.
		scriptCodeSB.append("function kurumGeciciVergiHesapla(yil,gMatrah, bitisAyi, dilim, yatirimIndirimi, enflasyonDuzeltmeFarki)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var oran;&#10;");
		scriptCodeSB.append("	//derya&#10;");
		scriptCodeSB.append("	oran = getKurumGeciciVergiOrani(yil, bitisAyi, dilim, yatirimIndirimi);&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	var oranEnfDuzFarki;&#10;");
		scriptCodeSB.append("	var kosul = false;&#10;");
		// kosul is false, so the inflation term always uses the plain key, such as "2", never
		// "2YI".
		scriptCodeSB.append("	oranEnfDuzFarki = getKurumGeciciVergiOrani(yil, bitisAyi, dilim, kosul);&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	var enfDuzFarki = bd(enflasyonDuzeltmeFarki);&#10;");
		scriptCodeSB.append("	var geciciMatrah = bd(gMatrah);	&#10;");
		scriptCodeSB.append("	var kurumGeciciVergi = BD_SIFIR;&#10;");
		scriptCodeSB.append("&#10;");
		// As in kurumlarVergisiHesapla, bd has already run on both amounts here, so malformed
		// amounts throw before the missing-rate test.
		scriptCodeSB.append("	if (oran == &#34;hata&#34; || oranEnfDuzFarki == &#34;hata&#34;)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("	oran = bd(oran);&#10;");
		scriptCodeSB.append("		&#10;");
		scriptCodeSB.append("	kurumGeciciVergi = kurumGeciciVergi.add(geciciMatrah.multiply(oran));&#10;");
		scriptCodeSB.append("	oranEnfDuzFarki = bd(oranEnfDuzFarki);&#10;");
		scriptCodeSB.append("	kurumGeciciVergi = kurumGeciciVergi.add(enfDuzFarki.multiply(oranEnfDuzFarki));  	&#10;");
		scriptCodeSB.append("	kurumGeciciVergi = kurumGeciciVergi.setScale(2, kurumGeciciVergi.ROUND_HALF_UP);&#10;");
		scriptCodeSB.append("	return kurumGeciciVergi;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Difference between the non-wage and wage first-band rates for a year, non-wage minus
		// wage. Rates of 0.15 and 0.14 give 0.01. Returns "hata" if either table lacks the year.
		scriptCodeSB.append("function getUcretliUcretsizIlkDilimOranFarki(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var ucrOrani = ucretliGelirVergisiDilimleri[yil][0][2];&#10;");
		scriptCodeSB.append("	var ucrDisiOrani = ucretDisiGelirVergisiDilimleri[yil][0][2];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return bd(ucrDisiOrani).subtract(bd(ucrOrani));&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Returns the stored text for a year and code, or "hata" when either level is missing.
		// Button2_clicked shows the result as it is.
		scriptCodeSB.append("function getDamgaVergisi(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (damgaVergileri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (damgaVergileri[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return damgaVergileri[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One-level lookup by year. The value is returned as the loaded text.
		scriptCodeSB.append("function getHasilataUygulanacakVergiOrani(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (hasilataUygulanacakVergiOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return hasilataUygulanacakVergiOranlari[yil];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// One-level lookup by year for the bag fee.
		scriptCodeSB.append("function getPosetUcretleri(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (posetUcretleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return posetUcretleri[yil];&#10;");
		scriptCodeSB.append("}&#10;");
		// One-level lookups by year for the two other-income exemption amounts.
		scriptCodeSB.append("function getDigerKazancSeksenIstisnaTutarlari(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (digerKazanclarSeksenMaddeIstisnaTutarlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return digerKazanclarSeksenMaddeIstisnaTutarlari[yil];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getDigerKazancSeksenIkiIstisnaTutarlari(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (digerKazanclarSeksenIkiMaddeIstisnaTutarlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return digerKazanclarSeksenIkiMaddeIstisnaTutarlari[yil];&#10;");
		scriptCodeSB.append("}&#10;");
		// Looked up by kod only, matching how loadTurizmOranlari stores the rates.
		scriptCodeSB.append("function getTurizmOranlari(kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (turizmOranlari[kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return turizmOranlari[kod];&#10;");
		scriptCodeSB.append("}&#10;");
		// One-level lookup by year, returning the raw attribute text.
		scriptCodeSB.append("function getTanapVergisi(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (tanapVergileri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return tanapVergileri[yil];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Returns the plain or YI rate text for a year and closing month. bitisAyi must match the
		// attribute text used as the key, so a month typed as "03" will not find a key loaded as
		// "3".
		scriptCodeSB.append("function getKurumlarVergiOrani(yil, bitisAyi, yatirimIndirimi)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (kurumlarVergiOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (kurumlarVergiOranlari[yil][bitisAyi] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (!yatirimIndirimi) {&#10;");
		scriptCodeSB.append("		if (kurumlarVergiOranlari[yil][bitisAyi][&#34;deger&#34;] == undefined)&#10;");
		scriptCodeSB.append("			return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("		return kurumlarVergiOranlari[yil][bitisAyi][&#34;deger&#34;];&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("	else {&#10;");
		scriptCodeSB.append("		if (kurumlarVergiOranlari[yil][bitisAyi][&#34;degerYI&#34;] == undefined)&#10;");
		scriptCodeSB.append("			return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("		return kurumlarVergiOranlari[yil][bitisAyi][&#34;degerYI&#34;];&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Returns the rate for a year, closing month and period. With a truthy flag the key is
		// dilim followed by "YI", so both numbers and digit strings work as dilim.
		scriptCodeSB.append("function getKurumGeciciVergiOrani(yil, bitisAyi, dilim, yatirimIndirimi)&#10;");
		scriptCodeSB.append("{	&#10;");
		scriptCodeSB.append("	if (kurumGeciciVergiOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (kurumGeciciVergiOranlari[yil][bitisAyi] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (!yatirimIndirimi) {&#10;");
		scriptCodeSB.append("		if (kurumGeciciVergiOranlari[yil][bitisAyi][dilim] == undefined)&#10;");
		scriptCodeSB.append("			return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("		return kurumGeciciVergiOranlari[yil][bitisAyi][dilim];&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("	else {&#10;");
		scriptCodeSB.append("		if (kurumGeciciVergiOranlari[yil][bitisAyi][dilim+&#34;YI&#34;] == undefined)&#10;");
		scriptCodeSB.append("			return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("		return kurumGeciciVergiOranlari[yil][bitisAyi][dilim+&#34;YI&#34;];&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year and code lookup with the usual "hata" result for either missing level.
		scriptCodeSB.append("function getBFormuAltLimitBilgileri(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (altLimitler[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (altLimitler[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return altLimitler[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Used by mepKurumlarVergisiHesapla. It returns the rate as text, which the caller
		// converts with bd after the "hata" test.
		scriptCodeSB.append("function getMepKurumVergiOraniBilgileri(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (mepKurumVergiOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (mepKurumVergiOranlari[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return mepKurumVergiOranlari[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year and code lookups for minimum wage and the declaration limits follow the same
		// two-step pattern: check the year, then check the code.
		scriptCodeSB.append("function getAsgariUcret(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (asgariUcretler[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (asgariUcretler[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return asgariUcretler[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getTevkifatliBeyanSiniri(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (tevkifatliBeyanSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (tevkifatliBeyanSinirlari[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return tevkifatliBeyanSinirlari[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getTevkifatsizBeyanSiniri(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (tevkifatsizBeyanSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (tevkifatsizBeyanSinirlari[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return tevkifatsizBeyanSinirlari[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year and code lookup for the minimum-wage deduction limit.
		scriptCodeSB.append("function getAsgariUcretIndirimSiniri(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (asgariUcretIndirimSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (asgariUcretIndirimSinirlari[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return asgariUcretIndirimSinirlari[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year and code lookup for the wage limit.
		scriptCodeSB.append("function getUcretSiniri(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretSinirlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (ucretSinirlari[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return ucretSinirlari[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year and code lookup for the wage parameters.
		scriptCodeSB.append("function getGelirVergisiUcretParametresi(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (gelirVergisiUcretParametreleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (gelirVergisiUcretParametreleri[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return gelirVergisiUcretParametreleri[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year and code lookup for the wage deduction rate, returned as text.
		scriptCodeSB.append("function getUcretIndirimOrani(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretIndirimOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (ucretIndirimOranlari[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return ucretIndirimOranlari[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Year and code lookup for the reduced-tariff upper amount.
		scriptCodeSB.append("function getIndirimliTarifeUygulanacakUstTutar(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (indirimliTarifeUygulanacakUstTutarlar[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (indirimliTarifeUygulanacakUstTutarlar[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return indirimliTarifeUygulanacakUstTutarlar[yil][kod];&#10;");
		scriptCodeSB.append("} &#10;");
		scriptCodeSB.append("&#10;");
		// ay is the zero-based month key set by the loader: 0 is the first month and 11 the last.
		scriptCodeSB.append("function getUreticiFiyatlariEndeksi(yil, ay)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ureticiFiyatlariEndeksiBilgileri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (ureticiFiyatlariEndeksiBilgileri[yil][ay] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return ureticiFiyatlariEndeksiBilgileri[yil][ay];&#10;");
		scriptCodeSB.append("} &#10;");
		scriptCodeSB.append("&#10;");
		// Returns the lower bound of the last band as a BigDecimal, that is, the amount above
		// which the top rate applies. With bands ending [3000,0,0.27] the result is 3000. A year
		// with an empty band list throws here.
		scriptCodeSB.append("function getUcretDisiGelirVergisiUstLimit(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return bd(dilimler[dilimler.length - 1][0]);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Returns the second band's lower bound as raw text, not a BigDecimal, unlike the UstLimit
		// getters. A year with fewer than two bands throws instead of returning "hata".
		scriptCodeSB.append("function getUcretDisiGelirVergisiSinir1(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[1][0];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Third band's lower bound as text. It needs at least three bands for the year.
		scriptCodeSB.append("function getUcretDisiGelirVergisiSinir2(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[2][0];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Fourth band's lower bound as text. It needs at least four bands.
		scriptCodeSB.append("function getUcretDisiGelirVergisiSinir3(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[3][0];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("&#10;");
		// Wage-table versions of the boundary getters. SinirN returns dilimler[N][0], the lower
		// bound of band N+1, as text.
		scriptCodeSB.append("function getUcretliGelirVergisiSinir1(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[1][0];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretliGelirVergisiSinir2(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[2][0];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretliGelirVergisiSinir3(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[3][0];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// OranN returns the rate text of band N, stored at index N−1: Oran1 reads dilimler[0][2]
		// and Oran4 reads dilimler[3][2]. A shorter band list throws.
		scriptCodeSB.append("function getUcretDisiGelirVergisiOran1(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[0][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretDisiGelirVergisiOran2(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[1][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretDisiGelirVergisiOran3(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[2][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretDisiGelirVergisiOran4(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretDisiGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretDisiGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[3][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("&#10;");
		// Wage-table rate getters, with the same index mapping as the non-wage ones above.
		scriptCodeSB.append("function getUcretliGelirVergisiOran1(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[0][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretliGelirVergisiOran2(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[1][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretliGelirVergisiOran3(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[2][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getUcretliGelirVergisiOran4(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return dilimler[3][2];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Wage-table top threshold: the last band's alt, converted with bd.
		scriptCodeSB.append("function getUcretliGelirVergisiUstLimit(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretliGelirVergisiDilimleri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var dilimler = ucretliGelirVergisiDilimleri[yil];&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	return bd(dilimler[dilimler.length - 1][0]);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Wraps the stored text with bd, so a caller gets a BigDecimal or the string "hata".
		// Malformed stored text throws here.
		scriptCodeSB.append("function getGencGirisimciIstisnasi(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (gencGirisimciIstisna[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return bd(gencGirisimciIstisna[yil]);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getGencGirisimciKazancIndirimi(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (gencGirisimciKazancIndirimi[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return bd(gencGirisimciKazancIndirimi[yil]);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Returns the exemption text for a year, or "hata".
		scriptCodeSB.append("function getViet(yil)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (vietBilgileri[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return vietBilgileri[yil];&#10;");
		scriptCodeSB.append("}&#10;");
		// Delegates the band scan to degerliKonutOranGetir and maps a result equal to 0 to "hata".
		// Otherwise it returns the BigDecimal rate of the matching band.
		scriptCodeSB.append("function getDegerliKonutVergiOranlari(yil, miktar)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (degerliKonutVergiOranlari[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	var oran = degerliKonutOranGetir(degerliKonutVergiOranlari[yil], miktar); &#10;");
		scriptCodeSB.append("	if(oran == 0)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return oran;&#10;");
		scriptCodeSB.append("}&#10;");
		// Year and code lookups for the three wage ceiling tables and the five-percent limit. Each
		// returns the stored text, or "hata" for a missing year or code.
		scriptCodeSB.append("function getUcretEnUst(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretEnUstLimit[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (ucretEnUstLimit[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return ucretEnUstLimit[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("function getUcretEnUstOran(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretEnUstIndirimOran[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (ucretEnUstIndirimOran[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return ucretEnUstIndirimOran[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("function getUcretUstSinirLimit(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (ucretUstSinirLimit[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (ucretUstSinirLimit[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return ucretUstSinirLimit[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("function getYuzdeBesUstSinir(yil, kod)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	if (yuzdeBesUstSinir[yil] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	if (yuzdeBesUstSinir[yil][kod] == undefined)&#10;");
		scriptCodeSB.append("		return &#34;hata&#34;;&#10;");
		scriptCodeSB.append("	return yuzdeBesUstSinir[yil][kod];&#10;");
		scriptCodeSB.append("}&#10;");
		// Test handler: passes the year and amount text from the two edits to the wage or non-wage
		// calculator, depending on the checkbox, and shows the total or "hata" in a message box. A
		// non-numeric amount makes bd throw inside the handler.
		scriptCodeSB.append("function Button1_clicked(event)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var gv;&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	if (chbUcretli.selected)&#10;");
		scriptCodeSB.append("		gv = ucretliGelirVergisiHesapla(ebYil.text, ebMiktar.text);&#10;");
		scriptCodeSB.append("	else&#10;");
		scriptCodeSB.append("		gv = ucretDisiGelirVergisiHesapla(ebYil.text, ebMiktar.text);&#10;");
		scriptCodeSB.append("	host.msgBox(gv);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Shows the stamp tax value for the typed year and code, or "hata".
		scriptCodeSB.append("function Button2_clicked(event)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var dv = getDamgaVergisi(ebYil.text, ebDamgaVergisiKod.text);&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	host.msgBox(dv);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Shows the exemption amount for the typed year, or "hata".
		scriptCodeSB.append("function Button3_clicked(event)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var vietv = getViet(ebYil.text);&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	host.msgBox(vietv);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Shows the first-band rate difference for the typed year as a BigDecimal, or "hata" when
		// either band table lacks that year.
		scriptCodeSB.append("function Button4_clicked(event)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var fark = getUcretliUcretsizIlkDilimOranFarki(ebYil.text);&#10;");
		scriptCodeSB.append("	&#10;");
		scriptCodeSB.append("	host.msgBox(fark);&#10;");
		scriptCodeSB.append("}&#10;");

		// Copied once, after every append. The static block finishes before any instance or static
		// method can run, so compileScript always sees the complete text.
		scriptCode = scriptCodeSB.toString();
	}
	
	/**
	 * Component handles filled by the doInit methods. The script refers to chbUcretli, ebYil,
	 * ebMiktar and ebDamgaVergisiKod by these same names, so renaming one here or in setName means
	 * editing the script text as well.
	 */
	public ComponentWrapper Label1 = null;
	public ComponentWrapper ebMiktar = null;
	public ComponentWrapper Button1 = null;
	public ComponentWrapper chbUcretli = null;
	public ComponentWrapper ebYil = null;
	public ComponentWrapper Label2 = null;
	public ComponentWrapper Label3 = null;
	public ComponentWrapper ebDamgaVergisiKod = null;
	public ComponentWrapper Button2 = null;
	public ComponentWrapper Button3 = null;
	public ComponentWrapper Button4 = null;

	/**
	 * Sets the form size and registers this_init for the init event. init() also calls this_init
	 * directly once the script is bound.
	 */
	public void doInitthis() throws Exception 
	{
		setPropertyAsText("size", "250,180");
		addUIEventListener("init", UIRunTime.newEA(this, "this_init"));
	}

	public void doInitLabel1() throws Exception 
	{
		// Each doInit method follows the same order: create by type name, name it, set properties,
		// call prepared(), then addChild. Properties are set before prepared() is called.
		Label1 = ComponentWrapper.create("Label");
		Label1.setName("Label1");
		Label1.setPropertyAsText("bounds", "11,20,36,18");
		Label1.setPropertyAsText("text", "Matrah");
		Label1.prepared();
		addChild(Label1);
	}

	public void doInitebMiktar() throws Exception 
	{
		// Edit that supplies the amount text that Button1_clicked hands to the income tax
		// calculators.
		ebMiktar = ComponentWrapper.create("Edit");
		ebMiktar.setName("ebMiktar");
		ebMiktar.setPropertyAsText("bounds", "48,20,88,18");
		ebMiktar.setPropertyAsText("format", "MONEY,14,2");
		ebMiktar.setPropertyAsText("tabOrder", "1");
		ebMiktar.prepared();
		addChild(ebMiktar);
	}

	/**
	 * Button that runs Button1_clicked. The listener names the script function by the same string,
	 * so renaming the function in the script text requires changing it here too.
	 */
	public void doInitButton1() throws Exception 
	{
		Button1 = ComponentWrapper.create("Button");
		Button1.setName("Button1");
		Button1.setPropertyAsText("bounds", "87,40,107,20");
		Button1.setPropertyAsText("tabOrder", "2");
		Button1.setPropertyAsText("text", "Gelir Vergisi Hesapla");
		Button1.addUIEventListener("clicked", UIRunTime.newEA(this, "Button1_clicked"));
		Button1.prepared();
		addChild(Button1);
	}

	public void doInitchbUcretli() throws Exception 
	{
		// Checkbox whose selected state Button1_clicked reads to choose the wage band table over
		// the non-wage one.
		chbUcretli = ComponentWrapper.create("CheckBox");
		chbUcretli.setName("chbUcretli");
		chbUcretli.setPropertyAsText("bounds", "141,20,54,18");
		chbUcretli.setPropertyAsText("tabOrder", "3");
		chbUcretli.setPropertyAsText("text", "Ücretli");
		chbUcretli.prepared();
		addChild(chbUcretli);
	}

	public void doInitebYil() throws Exception 
	{
		// Edit that supplies the year text for all four test handlers. Since table keys are
		// attribute text, the year must be typed exactly as it appears in the XML yil attributes.
		ebYil = ComponentWrapper.create("Edit");
		ebYil.setName("ebYil");
		ebYil.setPropertyAsText("bounds", "35,0,36,18");
		ebYil.setPropertyAsText("format", "NUMBER,left,4");
		ebYil.setPropertyAsText("tabOrder", "1");
		ebYil.prepared();
		addChild(ebYil);
	}

	public void doInitLabel2() throws Exception 
	{
		Label2 = ComponentWrapper.create("Label");
		Label2.setName("Label2");
		Label2.setPropertyAsText("bounds", "0,0,36,18");
		Label2.setPropertyAsText("text", "Yıl");
		Label2.prepared();
		addChild(Label2);
	}

	public void doInitLabel3() throws Exception 
	{
		Label3 = ComponentWrapper.create("Label");
		Label3.setName("Label3");
		Label3.setPropertyAsText("bounds", "12,68,36,18");
		Label3.setPropertyAsText("text", "Kod");
		Label3.prepared();
		addChild(Label3);
	}

	public void doInitebDamgaVergisiKod() throws Exception 
	{
		// Edit whose text Button2_clicked passes as the code to getDamgaVergisi.
		ebDamgaVergisiKod = ComponentWrapper.create("Edit");
		ebDamgaVergisiKod.setName("ebDamgaVergisiKod");
		ebDamgaVergisiKod.setPropertyAsText("bounds", "49,68,88,18");
		ebDamgaVergisiKod.setPropertyAsText("tabOrder", "1");
		ebDamgaVergisiKod.prepared();
		addChild(ebDamgaVergisiKod);
	}

	public void doInitButton2() throws Exception 
	{
		// Button that shows the stamp tax lookup through Button2_clicked.
		Button2 = ComponentWrapper.create("Button");
		Button2.setName("Button2");
		Button2.setPropertyAsText("bounds", "68,88,127,20");
		Button2.setPropertyAsText("tabOrder", "2");
		Button2.setPropertyAsText("text", "Damga Vergisini Göster");
		Button2.addUIEventListener("clicked", UIRunTime.newEA(this, "Button2_clicked"));
		Button2.prepared();
		addChild(Button2);
	}

	public void doInitButton3() throws Exception 
	{
		// Button that shows the exemption lookup through Button3_clicked.
		Button3 = ComponentWrapper.create("Button");
		Button3.setName("Button3");
		Button3.setPropertyAsText("bounds", "5,113,176,20");
		Button3.setPropertyAsText("tabOrder", "2");
		Button3.setPropertyAsText("text", "Vergiden İstisna Tutarını Göster");
		Button3.addUIEventListener("clicked", UIRunTime.newEA(this, "Button3_clicked"));
		Button3.prepared();
		addChild(Button3);
	}

	public void doInitButton4() throws Exception 
	{
		// Button that shows the first-band rate difference through Button4_clicked.
		Button4 = ComponentWrapper.create("Button");
		Button4.setName("Button4");
		Button4.setPropertyAsText("bounds", "5,143,192,20");
		Button4.setPropertyAsText("tabOrder", "4");
		Button4.setPropertyAsText("text", "İlk dilimlerin oran farkını göster");
		Button4.addUIEventListener("clicked", UIRunTime.newEA(this, "Button4_clicked"));
		Button4.prepared();
		addChild(Button4);
	}

	/**
	 * Builds the form, then starts the script. The base URL is set and this form pushed as the
	 * current script element first, because this_init resolves the XML file against the current
	 * element's URL. The finally block pops the element even when loading throws.
	 */
	public void init() throws Exception 
	{
		super.init();

		// Base URL that this_init resolves the XML file name against.
		setURL(ScriptRunTime
				.urlFromString("file:///opt/ebyn/"));
		ScriptRunTime.pushSE(this);
		try 
		{
			// The component fields must be assigned before makeTabOrder reads them, so every
			// doInit call comes first.
			doInitthis();
			doInitLabel1();
			doInitebMiktar();
			doInitButton1();
			doInitchbUcretli();
			doInitebYil();
			doInitLabel2();
			doInitLabel3();
			doInitebDamgaVergisiKod();
			doInitButton2();
			doInitButton3();
			doInitButton4();

			// Builds the focus order from the created components. It must follow all the doInit
			// calls, or their fields would still be null.
			makeTabOrder();

			setInited();
			// Compile, bind, then run: initScript skips binding while staticUIScript is null, and
			// this_init can only be called once the script is bound to this form.
			compileScript();
			initScript();
			// Runs this_init with an InitEvent for this form. This loads the tables now, so the
			// calculations can be used as soon as init() returns.
			executeScriptFunction("this_init", new Object[] {
					new InitEvent(this)});
		}
		finally {
			// Pops the element pushed above, so a failed XML load does not leave this form as the
			// current script element.
			ScriptRunTime.popSE();
		}
	}

	/**
	 * Compiles scriptCode only the first time it is called; later calls reuse staticUIScript. A
	 * compile error leaves it null, so the next call tries again.
	 */
	static void compileScript() throws Exception
	{
		if ( staticUIScript == null )
			staticUIScript = ScriptRunTime.compileScript(scriptCode, "gelirvergisihesaplama");
	}

	/**
	 * Binds the shared compiled script to this instance and its scope. It does nothing if
	 * compilation has not produced a script.
	 */
	void initScript() throws Exception
	{
		if ( staticUIScript != null )
			ScriptRunTime.initScript(this, scope, staticUIScript);
	}

	/**
	 * Runs the form on its own through UIRunTime, passing the command-line arguments through.
	 */
	public static void main(String[] args) throws Exception
	{
		UIRunTime.runAsStandAlone(gelirvergisihesaplama.class, args);
	}

	/**
	 * Adds four components to the focus policy in this order: amount edit, Button1, checkbox,
	 * Button4. The year and code edits and Button2 and Button3 are not added here. Each component
	 * is added only if it is a JComponent.
	 */
	void makeTabOrder()
	{
		FocusControlPolicy fcp = getFocusControlPolicy();

		if (ebMiktar.getComponent() instanceof JComponent)
			fcp.addComponent(ebMiktar.getComponent());

		if (Button1.getComponent() instanceof JComponent)
			fcp.addComponent(Button1.getComponent());

		if (chbUcretli.getComponent() instanceof JComponent)
			fcp.addComponent(chbUcretli.getComponent());

		if (Button4.getComponent() instanceof JComponent)
			fcp.addComponent(Button4.getComponent());
	}
}
