package tr.gov.ggm.vedop2.ebyn.bdp;

/** The genel part of a declaration: who declares, to which tax office, for which period. */
public class BeyannameGenel
{
	public String vergiNo = "";
	public String tcKimlikNo = "";
	public String vdKodu = "";
	public String donem = "";

	/** The genel element, indented by indent, with one child a line. */
	public String toXML(String indent)
	{
		String in = indent + indent;
		return indent + "<genel>\n"
			+ in + "<vergiNo>" + Util.xml(vergiNo) + "</vergiNo>\n"
			+ in + "<tcKimlikNo>" + Util.xml(tcKimlikNo) + "</tcKimlikNo>\n"
			+ in + "<vdKodu>" + Util.xml(vdKodu) + "</vdKodu>\n"
			+ in + "<donem>" + Util.xml(donem) + "</donem>\n"
			+ indent + "</genel>\n";
	}
}
