/*
 * Handles a clicked bud: it removes the bud from both maps, stretches every plant, strips the
 * bud's image, then grows new parts from that joint. With fewer than five buds left it always adds
 * buds; otherwise it adds leaves 70% of the time.
 */
package testgame;

import melrozo.Joint;

import java.util.HashMap;

public class BudSelection {
	public static HashMap<BudPoint, Joint> budsToJoints = new HashMap<BudPoint, Joint>();
	public static HashMap<Joint, BudPoint> jointsToBuds = new HashMap<Joint, BudPoint>();
	public static Joint selectedBud = null;
	public static synchronized void budSelected(BudPoint bp) {
		selectedBud = budsToJoints.get(bp);
		budsToJoints.remove(bp);
		jointsToBuds.remove(selectedBud);
		Shrubbery.grow();
		Shrubbery.debud(selectedBud);
		
		// more complicated tree growing policy:
		System.out.println(budsToJoints.size());
		if (budsToJoints.size()<5)
			Shrubbery.addBudNode(selectedBud, -100, 0.4);
		else if (Math.random()<0.7)
			Shrubbery.addLeafNode(selectedBud, -50, 0.4);
		else
			Shrubbery.addBudNode(selectedBud, -100, 0.4);
	}
}
