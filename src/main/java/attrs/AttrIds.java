/*
 * Holds one static array of attribute ids, starting with the platform's minWidth and minHeight
 * attributes.
 */
package attrs;

public abstract class AttrIds {
    public static final int[] attrIds;

    static {
        attrIds = new int[]{android.R.attr.minWidth, android.R.attr.minHeight, 2130968770, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968921, 2130968922, 2130968924, 2130968925, 2130968927};
    }
}
