/*
 * Builds a declaration form from ten ComponentWrapper children and attaches a JavaScript text
 * whose functions move values between those children and a declaration's genel and ozel parts.
 * init pushes the bean on the ScriptRunTime stack and runs each doInit method to create, place and
 * add one child. It then registers focus order, compiles the script once for the class and binds
 * it to this bean's scope. The script refers to the children as ebVergiNo, ebTCKimlikNo, ebVDKodu,
 * ebDonem, chbBeyanimYok and tblSatirlar, the same names as the fields and their setName values,
 * so a rename must be made in both places.
 */
import com.cs.uid.renderer.java.components.BeanWrapper;
import com.cs.uid.renderer.java.components.ComponentWrapper;
import com.cs.uid.renderer.java.runtime.FocusControlPolicy;
import com.cs.uid.renderer.java.runtime.ScriptRunTime;

import javax.swing.JComponent;

import org.mozilla.javascript.Script;

/**
 * Declaration form with kodVer ORNEK_1, which bdp_cf creates as bean:ORNEK_1.xml: the declarer's
 * Vergi No or TC Kimlik No, the tax office code, the period, a "Beyanım yok" box and a table of
 * rows (Açıklama, Tutar). Its script gives bdp_cf the genel and ozel parts and the checks.
 */
public class ORNEK_1 extends BeanWrapper
{
	/**
	 * Compiled form of scriptCode, shared by every instance; null until the first init, after
	 * which compileScript reuses it instead of compiling again.
	 */
	static Script staticUIScript = null;

	/**
	 * Set once, at the end of the static block, from scriptCodeSB; compileScript hands this text
	 * to ScriptRunTime unchanged.
	 */
	public static String scriptCode = null;
	/**
	 * Collects the script text in order, with the character references &#10; and &#34; standing
	 * for line breaks and double quotes; a doubled backslash in the Java text leaves one backslash
	 * in the script, so \\t and \\n become the script's tab and newline escapes.
	 */
	public static StringBuffer scriptCodeSB = new StringBuffer();

	static 
	{
		// xu is bound to the XMLUtils class, cnv to its getChildNodeValue and bdpp to the package
		// holding BeyannameGenel and Util, so later script lines can use these short names.
		scriptCodeSB.append("var xu = Packages.com.cs.util.XMLUtils;&#10;");
		scriptCodeSB.append("var cnv = xu.getChildNodeValue;&#10;");
		scriptCodeSB.append("var bdpp = Packages.tr.gov.ggm.vedop2.ebyn.bdp;&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// bdp_cf dosya adini bu bilgilerden kurar.&#10;");
		// getUcBilgi and getBeyannameGenel both return a new BeyannameGenel read from the four
		// edit fields at call time, so it reflects whatever is typed when it is called.
		scriptCodeSB.append("function getUcBilgi()&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	return getBeyannameGenel();&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("function getBeyannameGenel()&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var bg = new bdpp.BeyannameGenel();&#10;");
		scriptCodeSB.append("	bg.vergiNo = ebVergiNo.text;&#10;");
		scriptCodeSB.append("	bg.tcKimlikNo = ebTCKimlikNo.text;&#10;");
		scriptCodeSB.append("	bg.vdKodu = ebVDKodu.text;&#10;");
		scriptCodeSB.append("	bg.donem = ebDonem.text;&#10;");
		scriptCodeSB.append("	return bg;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// Counterpart of getBeyannameGenel: it expects an object with the same four members, such
		// as the one Util.loadBeyannameGenel builds from a genel element, and writes each back
		// through setPropertyAsText.
		scriptCodeSB.append("function loadBeyannameGenel(bg)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	ebVergiNo.setPropertyAsText(&#34;text&#34;, bg.vergiNo);&#10;");
		scriptCodeSB.append("	ebTCKimlikNo.setPropertyAsText(&#34;text&#34;, bg.tcKimlikNo);&#10;");
		scriptCodeSB.append("	ebVDKodu.setPropertyAsText(&#34;text&#34;, bg.vdKodu);&#10;");
		scriptCodeSB.append("	ebDonem.setPropertyAsText(&#34;text&#34;, bg.donem);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// yazilmakta olan hucre de okunsun diye once duzenleme bitirilir.&#10;");
		// A value typed into a cell whose editor is still open is not in the model yet; the
		// kontrol test relies on this, editing a tutar cell to 20 and then expecting no row error.
		// getBeyannameOzel and kontrol both read rows through here.
		scriptCodeSB.append("function satirlar()&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var t = tblSatirlar.component;&#10;");
		scriptCodeSB.append("	if (t.isEditing())&#10;");
		scriptCodeSB.append("		t.getCellEditor().stopCellEditing();&#10;");
		scriptCodeSB.append("	return t.model;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// tablonun satirlari, her biri <satir> olarak&#10;");
		// Builds ozel as text in the same tab layout that BeyannameGenel.toXML gives with a
		// one-tab indent: one tab before ozel, two before each satir, three before its children.
		// With no rows it yields only the opening and closing ozel lines.
		scriptCodeSB.append("function getBeyannameOzel()&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var m = satirlar();&#10;");
		scriptCodeSB.append("	var s = &#34;\\t<ozel>\\n&#34;;&#10;");
		scriptCodeSB.append("	for (var i = 0; i < m.rowCount; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		s += &#34;\\t\\t<satir>\\n&#34;;&#10;");
		scriptCodeSB.append("		s += &#34;\\t\\t\\t<aciklama>&#34; + hucre(m, i, 0) + &#34;</aciklama>\\n&#34;;&#10;");
		scriptCodeSB.append("		s += &#34;\\t\\t\\t<tutar>&#34; + hucre(m, i, 1) + &#34;</tutar>\\n&#34;;&#10;");
		scriptCodeSB.append("		s += &#34;\\t\\t</satir>\\n&#34;;&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("	return s + &#34;\\t</ozel>\\n&#34;;&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		// An empty cell, null as Satır Ekle leaves it, becomes empty text; any other value goes
		// through Util.xml, which escapes XML-reserved characters and those ISO-8859-9 cannot
		// hold.
		scriptCodeSB.append("function hucre(m, i, j)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var v = m.getValueAt(i, j);&#10;");
		scriptCodeSB.append("	return v == null ? &#34;&#34; : bdpp.Util.xml(v);&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// ozel null ise beyanname beyanimYok ile kaydedilmis demektir.&#10;");
		// Clearing the model first means loading never appends to rows already shown; the box is
		// ticked when ozel is null and unticked otherwise, whatever its state before.
		scriptCodeSB.append("function loadBeyannameOzel(ozel)&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var m = tblSatirlar.component.model;&#10;");
		scriptCodeSB.append("	m.setRowCount(0);&#10;");
		scriptCodeSB.append("	chbBeyanimYok.component.selected = (ozel == null);&#10;");
		scriptCodeSB.append("	if (ozel == null)&#10;");
		scriptCodeSB.append("		return;&#10;");
		// Each satir element becomes one two-column row, aciklama then tutar, matching the column
		// order Açıklama, Tutar given to tblSatirlar.
		scriptCodeSB.append("	var nl = xu.getElementsByTagName2(ozel, &#34;satir&#34;);&#10;");
		scriptCodeSB.append("	for (var i = 0; i < nl.length; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		scriptCodeSB.append("		var satir = new Array(2);&#10;");
		scriptCodeSB.append("		satir[0] = cnv(nl.item(i), &#34;aciklama&#34;);&#10;");
		scriptCodeSB.append("		satir[1] = cnv(nl.item(i), &#34;tutar&#34;);&#10;");
		scriptCodeSB.append("		m.addRow(satir);&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("}&#10;");
		scriptCodeSB.append("&#10;");
		scriptCodeSB.append("// EntityBag tarafindan cagrilir; gecmeyen her kontrol icin bir satir doner, hepsi gecerse bos.&#10;");
		// Checks run in a fixed order and each failing one appends its own line, so the message
		// lists problems in that order. Example: Vergi No 12345, an empty VD kodu and a row whose
		// tutar is yirmi give the Vergi No line, the vergi dairesi line and the 1. satır line, in
		// that order.
		scriptCodeSB.append("function kontrol()&#10;");
		scriptCodeSB.append("{&#10;");
		scriptCodeSB.append("	var h = &#34;&#34;;&#10;");
		// Concatenating with an empty string makes vkn and tckn script strings, so .length below
		// is the string's length.
		scriptCodeSB.append("	var vkn = &#34;&#34; + ebVergiNo.text;&#10;");
		scriptCodeSB.append("	var tckn = &#34;&#34; + ebTCKimlikNo.text;&#10;");
		scriptCodeSB.append("	if (vkn == &#34;&#34; && tckn == &#34;&#34;)&#10;");
		scriptCodeSB.append("		h += &#34;Vergi No ya da TC Kimlik No girilmelidir.\\n&#34;;&#10;");
		// An empty number is not length-checked; the first check already reports the case where
		// both are empty.
		scriptCodeSB.append("	if (vkn != &#34;&#34; && vkn.length != 10)&#10;");
		scriptCodeSB.append("		h += &#34;Vergi No 10 haneli olmalıdır.\\n&#34;;&#10;");
		scriptCodeSB.append("	if (tckn != &#34;&#34; && tckn.length != 11)&#10;");
		scriptCodeSB.append("		h += &#34;TC Kimlik No 11 haneli olmalıdır.\\n&#34;;&#10;");
		scriptCodeSB.append("	if (ebVDKodu.text == &#34;&#34;)&#10;");
		scriptCodeSB.append("		h += &#34;Vergi dairesi kodu girilmelidir.\\n&#34;;&#10;");
		scriptCodeSB.append("	if (ebDonem.text == &#34;&#34;)&#10;");
		scriptCodeSB.append("		h += &#34;Dönem girilmelidir.\\n&#34;;&#10;");
		// With Beyanım yok ticked, the header checks still count but the table's amounts are
		// skipped.
		scriptCodeSB.append("	if (chbBeyanimYok.selected)&#10;");
		scriptCodeSB.append("		return h;&#10;");
		scriptCodeSB.append("	var m = satirlar();&#10;");
		scriptCodeSB.append("	for (var i = 0; i < m.rowCount; i++)&#10;");
		scriptCodeSB.append("	{&#10;");
		// Util.bd treats a null or blank tutar as zero, so only text BigDecimal cannot parse, such
		// as yirmi, reaches the catch; rows are reported counting from 1.
		scriptCodeSB.append("		try&#10;");
		scriptCodeSB.append("		{&#10;");
		scriptCodeSB.append("			bdpp.Util.bd(m.getValueAt(i, 1));&#10;");
		scriptCodeSB.append("		}&#10;");
		scriptCodeSB.append("		catch (e)&#10;");
		scriptCodeSB.append("		{&#10;");
		scriptCodeSB.append("			h += (i + 1) + &#34;. satırın tutarı geçerli değil.\\n&#34;;&#10;");
		scriptCodeSB.append("		}&#10;");
		scriptCodeSB.append("	}&#10;");
		scriptCodeSB.append("	return h;&#10;");
		scriptCodeSB.append("}&#10;");

		scriptCode = scriptCodeSB.toString();
	}
	
	public ComponentWrapper Label1 = null;
	public ComponentWrapper ebVergiNo = null;
	public ComponentWrapper Label2 = null;
	public ComponentWrapper ebTCKimlikNo = null;
	public ComponentWrapper Label3 = null;
	public ComponentWrapper ebVDKodu = null;
	public ComponentWrapper Label4 = null;
	public ComponentWrapper ebDonem = null;
	public ComponentWrapper chbBeyanimYok = null;
	public ComponentWrapper tblSatirlar = null;

	public void doInitthis() throws Exception 
	{
		// Sets the form's own size; init calls this before any child is added.
		setPropertyAsText("size", "700,650");
	}

	/**
	 * Every doInit method follows the same steps: create the wrapper by type name, set the name
	 * the script refers to, set its properties, call prepared, then addChild.
	 */
	public void doInitLabel1() throws Exception 
	{
		Label1 = ComponentWrapper.create("Label");
		Label1.setName("Label1");
		Label1.setPropertyAsText("bounds", "10,10,90,18");
		Label1.setPropertyAsText("text", "Vergi No");
		Label1.prepared();
		addChild(Label1);
	}

	public void doInitebVergiNo() throws Exception 
	{
		ebVergiNo = ComponentWrapper.create("Edit");
		ebVergiNo.setName("ebVergiNo");
		ebVergiNo.setPropertyAsText("bounds", "105,10,100,18");
		ebVergiNo.setPropertyAsText("format", "NUMBER,left,10");
		// The tabOrder values 1 to 6 follow the order in which makeTabOrder adds these components
		// to the focus policy; labels get no tabOrder and are not added.
		ebVergiNo.setPropertyAsText("tabOrder", "1");
		ebVergiNo.prepared();
		addChild(ebVergiNo);
	}

	public void doInitLabel2() throws Exception 
	{
		Label2 = ComponentWrapper.create("Label");
		Label2.setName("Label2");
		Label2.setPropertyAsText("bounds", "10,32,90,18");
		Label2.setPropertyAsText("text", "TC Kimlik No");
		Label2.prepared();
		addChild(Label2);
	}

	public void doInitebTCKimlikNo() throws Exception 
	{
		ebTCKimlikNo = ComponentWrapper.create("Edit");
		ebTCKimlikNo.setName("ebTCKimlikNo");
		ebTCKimlikNo.setPropertyAsText("bounds", "105,32,100,18");
		ebTCKimlikNo.setPropertyAsText("format", "NUMBER,left,11");
		ebTCKimlikNo.setPropertyAsText("tabOrder", "2");
		ebTCKimlikNo.prepared();
		addChild(ebTCKimlikNo);
	}

	public void doInitLabel3() throws Exception 
	{
		Label3 = ComponentWrapper.create("Label");
		Label3.setName("Label3");
		Label3.setPropertyAsText("bounds", "10,54,90,18");
		Label3.setPropertyAsText("text", "VD Kodu");
		Label3.prepared();
		addChild(Label3);
	}

	public void doInitebVDKodu() throws Exception 
	{
		ebVDKodu = ComponentWrapper.create("Edit");
		ebVDKodu.setName("ebVDKodu");
		ebVDKodu.setPropertyAsText("bounds", "105,54,60,18");
		ebVDKodu.setPropertyAsText("format", "NUMBER,left,6");
		ebVDKodu.setPropertyAsText("tabOrder", "3");
		ebVDKodu.prepared();
		addChild(ebVDKodu);
	}

	public void doInitLabel4() throws Exception 
	{
		Label4 = ComponentWrapper.create("Label");
		Label4.setName("Label4");
		Label4.setPropertyAsText("bounds", "10,76,90,18");
		Label4.setPropertyAsText("text", "Dönem");
		Label4.prepared();
		addChild(Label4);
	}

	public void doInitebDonem() throws Exception 
	{
		ebDonem = ComponentWrapper.create("Edit");
		ebDonem.setName("ebDonem");
		ebDonem.setPropertyAsText("bounds", "105,76,60,18");
		ebDonem.setPropertyAsText("format", "NUMBER,left,6");
		ebDonem.setPropertyAsText("tabOrder", "4");
		ebDonem.prepared();
		addChild(ebDonem);
	}

	public void doInitchbBeyanimYok() throws Exception 
	{
		chbBeyanimYok = ComponentWrapper.create("CheckBox");
		chbBeyanimYok.setName("chbBeyanimYok");
		chbBeyanimYok.setPropertyAsText("bounds", "10,100,120,20");
		chbBeyanimYok.setPropertyAsText("tabOrder", "5");
		chbBeyanimYok.setPropertyAsText("text", "Beyanım yok");
		chbBeyanimYok.prepared();
		addChild(chbBeyanimYok);
	}

	public void doInittblSatirlar() throws Exception 
	{
		tblSatirlar = ComponentWrapper.create("Table");
		tblSatirlar.setName("tblSatirlar");
		tblSatirlar.setPropertyAsText("bounds", "10,130,670,300");
		// getBeyannameOzel and loadBeyannameOzel treat column 0 as aciklama and column 1 as tutar,
		// so reordering these headers means changing the script too.
		tblSatirlar.setPropertyAsText("columns", "Açıklama,Tutar");
		tblSatirlar.setPropertyAsText("tabOrder", "6");
		tblSatirlar.prepared();
		addChild(tblSatirlar);
	}

	public void init() throws Exception 
	{
		super.init();

		setURL(ScriptRunTime
				.urlFromString("file:///opt/ebyn/"));
		// The bean stays pushed for the whole set-up and is popped in finally, so a failing doInit
		// or script step still leaves the ScriptRunTime stack as it was.
		ScriptRunTime.pushSE(this);
		try 
		{
			// All doInit calls must come before makeTabOrder, which dereferences every field they
			// set and would throw NullPointerException on one still null.
			doInitthis();
			doInitLabel1();
			doInitebVergiNo();
			doInitLabel2();
			doInitebTCKimlikNo();
			doInitLabel3();
			doInitebVDKodu();
			doInitLabel4();
			doInitebDonem();
			doInitchbBeyanimYok();
			doInittblSatirlar();

			makeTabOrder();

			setInited();
			// compileScript is static and compiles only on the first init; initScript runs for
			// every instance, binding the shared compiled script to this bean's own scope.
			compileScript();
			initScript();
		}
		finally {
			ScriptRunTime.popSE();
		}
	}

	static void compileScript() throws Exception
	{
		// Compiles at most once per class, under the name ORNEK_1; later instances reuse the
		// stored Script.
		if ( staticUIScript == null )
			staticUIScript = ScriptRunTime.compileScript(scriptCode, "ORNEK_1");
	}

	void initScript() throws Exception
	{
		if ( staticUIScript != null )
			ScriptRunTime.initScript(this, scope, staticUIScript);
	}

	void makeTabOrder()
	{
		// Focus follows the order of the addComponent calls below, which matches the tabOrder
		// properties; a wrapper whose component is not a JComponent is left out of the order.
		FocusControlPolicy fcp = getFocusControlPolicy();

		if (ebVergiNo.getComponent() instanceof JComponent)
			fcp.addComponent(ebVergiNo.getComponent());

		if (ebTCKimlikNo.getComponent() instanceof JComponent)
			fcp.addComponent(ebTCKimlikNo.getComponent());

		if (ebVDKodu.getComponent() instanceof JComponent)
			fcp.addComponent(ebVDKodu.getComponent());

		if (ebDonem.getComponent() instanceof JComponent)
			fcp.addComponent(ebDonem.getComponent());

		if (chbBeyanimYok.getComponent() instanceof JComponent)
			fcp.addComponent(chbBeyanimYok.getComponent());

		if (tblSatirlar.getComponent() instanceof JComponent)
			fcp.addComponent(tblSatirlar.getComponent());
	}
}
