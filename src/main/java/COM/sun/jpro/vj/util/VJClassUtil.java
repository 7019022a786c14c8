package com.sun.jpro.vj.util;

/**
 * This class is a util functions to deal with classes.
 */

public final class VJClassUtil {

	private static boolean checkInterface(Class c, Class intfc) {
		// Walks super-interfaces recursively, since getInterfaces lists only directly declared
		// ones.
		if (c == intfc) {
			return true;
		}
		Class [] impl = c.getInterfaces();
		for (int i = 0; i < impl.length; i++) {
			if (checkInterface(impl[i], intfc)) {
				return true;
			}
		}
		// Interfaces that a superclass implements count too, as in
		// DefaultListModel, a ListModel through AbstractListModel.
		Class sup = c.getSuperclass();
		return sup != null && checkInterface(sup, intfc);
	}

	private static transient Class objClass = null;

	public static boolean isAssignable(Class source, Class target) {
		// Interface targets are checked only through interfaces; an Object target accepts any
		// source, interfaces included.
		if (target.isInterface()) {
			return checkInterface(source, target);
		}
		if (objClass == null) {
			try {
				objClass = Class.forName("java.lang.Object");
			} catch (Exception e) {
				Warning.print(
					VJMessage.get("com.sun.jpro.vj.kernel.InternalError",
					Warning.InternalError )
				);
				return false;
			}
		}
		// Every non-interface class reaches Object, so the superclass walk is skipped.
		if (target == objClass) {
			return true;
		}
		// Follows the superclass chain up to null at the root.
		Class current = source;
		while (current != null) {
			if (current == target)	{
				return true;
			}
			current = current.getSuperclass();
		}
		return false;
	}

	/**
	 * Checks if the class passed corresponds to an array.
	 */
	public static boolean isArray(Class c) {
		String nm = c.getName();
		// Array class names start with '[', as in "[I" for int[].
		if (nm.indexOf('[') == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the class passed corresponds to a 2Darray.
	 */
	public static boolean is2DArray(Class c) {
		String nm = c.getName();
		// A '[' beyond index 0 means at least two dimensions, as in "[[I".
		if (nm.lastIndexOf('[') >= 1) {
			return true;
		}
		return false;
	}	
}
