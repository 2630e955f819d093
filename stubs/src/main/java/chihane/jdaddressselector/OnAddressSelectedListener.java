// Stand-in for chihane's JD address selector OnAddressSelectedListener (not served by the
// registry), in the form this program's address dialog calls it: the address chosen (a level not
// chosen is null), the lists shown at each level, and a cancel.
package chihane.jdaddressselector;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);

    void onAddressListSelected(List<Province> provinces, List<City> cities, List<County> counties, List<Street> streets);

    void onCancle();
}
