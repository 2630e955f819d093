// Stand-in for chihane's JD address selector model Street (not served by the registry): a street, in its county.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public int county_id;
    public String name;
}
