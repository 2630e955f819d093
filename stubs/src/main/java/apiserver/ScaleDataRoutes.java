/* Part of the stand-in server (see ApiServer): the scale half's measurements: a weighing's weight taken as the profile's. */
package apiserver;

class ScaleDataRoutes {

    ScaleDataRoutes(ApiServer server) {
        // a weighing of the scale becomes the fitness half's current weight; the reply is that weight
        server.on("POST", "/ws/fit/v7/weight/update", call -> {
            Store.User user = call.user();
            double weight;
            try {
                weight = Double.parseDouble(call.param("weight", ""));
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiError(202, "体重不正确");
            }
            synchronized (user) {
                user.profile.addProperty("weight", weight);
            }
            return weight;
        });
    }
}
