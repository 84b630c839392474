/*
 * Mutable screen point of a bud, used as a map key by identity.
 */
package testgame;

public class BudPoint {
	public double x = 0.0, y = 0.0;
	
	public BudPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
