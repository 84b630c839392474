package melrozo;

import java.util.ArrayList;
import java.util.HashMap;

// node of a plant's skeleton: x and y are its offset from its parent
public class Joint {
	public ArrayList<Joint> offspring = new ArrayList<Joint>();
	public HashMap<String, Object> variables = new HashMap<String, Object>();

	public Joint(double x, double y) {
		variables.put("x", x);
		variables.put("y", y);
		// drawJoint unboxes these for every joint; "image" stays absent until set
		for (String name : new String[] { "rotation", "imagesizex", "imagesizey", "imageoffsetx", "imageoffsety" })
			variables.put(name, 0.0);
	}

	// no per-frame values are kept, so the iteration picks nothing
	public Object getVariable(String name, int iteration) {
		return variables.get(name);
	}

	// this joint and every joint below it, depth first
	public ArrayList<Joint> getAllObjects() {
		ArrayList<Joint> all = new ArrayList<Joint>();
		all.add(this);
		for (Joint j : offspring)
			all.addAll(j.getAllObjects());
		return all;
	}
}
