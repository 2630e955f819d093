// Stand-in for the Wi-Fi body-fat scale that the app pairs in JmdnsPairingScaleActivity, played
// through the EasyLink stand-in and Robolectric's NSD shadow. In pairing mode it hears the network
// the phone sends (plainly, see EasyLinkAPI); with the right name and password it joins that network
// a few seconds later and announces itself as an "_easylink._tcp" service whose TXT record holds
// its device id ("ID") and a random "Seed", answering the app's running searches and resolving
// the service for them. With a wrong password it cannot join and stays in pairing mode, silent.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.mxchip.easylink.EasyLinkAPI;

import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.Random;

public class WifiScale implements EasyLinkAPI.Listener {

    static final String SERVICE_TYPE = "_easylink._tcp";
    static final long JOIN_MILLIS = 5000;

    public final String deviceId;
    private final String ssid;
    private final String password;
    private final Handler air = new Handler(Looper.getMainLooper());

    /** A scale with this id, in reach of the Wi-Fi network of this name and password. */
    public WifiScale(String deviceId, String ssid, String password) {
        this.deviceId = deviceId;
        this.ssid = ssid;
        this.password = password;
    }

    /** The scale's pairing key is pressed: it listens for a network. */
    public WifiScale pairingMode() {
        EasyLinkAPI.listen(this);
        return this;
    }

    @Override
    public void onNetwork(String ssid, String password) {
        if (this.ssid.equals(ssid) && this.password.equals(password)) {
            EasyLinkAPI.stopListening(this);
            air.postDelayed(this::announce, JOIN_MILLIS);
        }
    }

    /** On the network: tells each running search of the service type, and resolves the service for it. */
    private void announce() {
        NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo service = new NsdServiceInfo();
        service.setServiceName("WifiScale#" + deviceId.substring(deviceId.length() - 4));
        service.setServiceType(SERVICE_TYPE);
        for (NsdManager.DiscoveryListener search : shadowOf(nsd).getDiscoveryListeners(SERVICE_TYPE)) {
            search.onServiceFound(service);
        }
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName(service.getServiceName());
        resolved.setServiceType(SERVICE_TYPE);
        resolved.setPort(8002);
        resolved.setHost(InetAddress.getLoopbackAddress());
        resolved.setAttribute("ID", deviceId);
        resolved.setAttribute("Seed", Integer.toString(new Random().nextInt(1 << 16)));
        for (NsdManager.ResolveListener resolve : shadowOf(nsd).getResolveListeners(service)) {
            resolve.onServiceResolved(resolved);
        }
    }
}
