// Stand-in for the UI runtime's XML helpers (outside code that can't be had): the DOM reads the forms'
// scripts make, on the JDK's parser.
package com.cs.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLUtils
{
	/** Parses the stream; what is not well-formed XML throws the parser's SAXException. */
	public static Document readDocument(InputStream is) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
	}

	/** The attribute's value, or "" when the element has no such attribute. */
	public static String getAttributeValue(Node node, String name)
	{
		return ((Element) node).getAttribute(name);
	}

	/**
	 * The elements found by following a dotted path of child element names from node: "a.b" gives
	 * every b child of every a child of node, in document order.
	 */
	public static NodeList getElementsByTagName2(Node node, String path)
	{
		List<Node> found = new ArrayList<Node>();
		found.add(node);
		for (String name : path.split("\\."))
		{
			List<Node> next = new ArrayList<Node>();
			for (Node parent : found)
				for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
					if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(name))
						next.add(c);
			found = next;
		}
		return new Nodes(found);
	}

	/** A NodeList over the elements a path found. */
	public static class Nodes implements NodeList
	{
		private final List<Node> nodes;

		Nodes(List<Node> nodes)
		{
			this.nodes = nodes;
		}

		public Node item(int index)
		{
			return index < nodes.size() ? nodes.get(index) : null;
		}

		public int getLength()
		{
			return nodes.size();
		}
	}

	/** The first element that getElementsByTagName2 finds, or null. */
	public static Element getElementByTagName(Node node, String path)
	{
		return (Element) getElementsByTagName2(node, path).item(0);
	}

	/** The text of the first child element of that name, or "" when there is none. */
	public static String getChildNodeValue(Node node, String name)
	{
		Element e = getElementByTagName(node, name);
		return e == null ? "" : getNodeValue(e);
	}

	public static String getNodeValue(Node node)
	{
		return node.getTextContent();
	}
}
