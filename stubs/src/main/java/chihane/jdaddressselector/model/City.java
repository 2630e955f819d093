// Stand-in for chihane's JD address selector model City (not served by the registry): a city, in its province.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
