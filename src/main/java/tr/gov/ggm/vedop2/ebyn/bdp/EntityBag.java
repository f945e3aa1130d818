package tr.gov.ggm.vedop2.ebyn.bdp;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import com.cs.uid.renderer.java.components.BeanWrapper;

/** The forms of one declaration whose checks run together. */
public class EntityBag
{
	private final List<BeanWrapper> beans = new ArrayList<BeanWrapper>();

	/** A new, empty bag for one declaration window. */
	public static EntityBag eb()
	{
		return new EntityBag();
	}

	/** Adds the form; its script's kontrol() returns what fails, one line each, or "". */
	public void bc(BeanWrapper bean)
	{
		beans.add(bean);
	}

	/** Runs every form's checks, shows what fails over parent, and returns whether all passed. */
	public boolean control(Component parent) throws Exception
	{
		StringBuilder hatalar = new StringBuilder();
		for (BeanWrapper bean : beans)
			hatalar.append(bean.executeScriptFunction("kontrol", new Object[0]));
		if (hatalar.length() == 0)
			return true;
		JOptionPane.showMessageDialog(parent, hatalar.toString(), "Kontrol", JOptionPane.ERROR_MESSAGE);
		return false;
	}
}
