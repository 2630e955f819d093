// Stand-in for chihane's JD address selector model County (not served by the registry): a county, in its city.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
