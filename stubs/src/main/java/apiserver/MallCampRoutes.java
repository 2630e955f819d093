/* Part of the stand-in server (see ApiServer): the mall's service packages (camps), bought as orders, and each user's camps. */
package apiserver;

import com.google.gson.JsonObject;

class MallCampRoutes {

    MallCampRoutes(ApiServer server, MallOrderRoutes orders) {
    }

    /** A camp order's package, as the order list and detail show it. */
    static void describeCamp(JsonObject row, JsonObject order) {
    }
}
