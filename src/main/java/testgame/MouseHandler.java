package testgame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// selects the bud nearest a press, within 25 pixels of its middle
public class MouseHandler extends MouseAdapter {
	@Override
	public void mousePressed(MouseEvent event) {
		BudPoint nearest = null;
		double distance = 25.0;
		for (BudPoint bp : BudSelection.budsToJoints.keySet()) {
			double d = Math.hypot(bp.x - event.getX(), bp.y - event.getY());
			if (d <= distance) {
				distance = d;
				nearest = bp;
			}
		}
		// budSelected changes the map, so it is called after the loop
		if (nearest != null)
			BudSelection.budSelected(nearest);
	}
}
