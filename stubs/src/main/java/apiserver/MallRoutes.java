/* Part of the stand-in server (see ApiServer): the mall's tabs, their blocks and goods, its search, search words and popups, and each user's cart. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the mall from fixed in-memory data: the constructor fills seven goods, three tabs, three
 * sort tabs and starting search counts, then registers each handler with the server and hands
 * itself to MallOrderRoutes, whose instance it passes on to MallCampRoutes. Handlers build their
 * JSON from the Good list through shared helpers, products for listings and searchGroup for search
 * results, so each entry carries the good's id and an empty picture field. Search counts live in
 * one map shared by all users and are read and changed under this object's lock. Popup state and
 * cart counts are kept per user inside that user's data object, under mallPopupsShown and
 * mallCart. Cart calls find their user through owner, which falls back to the posted userid when
 * call.user() throws.
 */
class MallRoutes {

    /** Tab types the app tells apart: 3 lists all goods with sort tabs, any other shows blocks. */
    static final int TAB_ALL_GOODS = 3;
    /** Block types (the app's MallViewTypeEnums). */
    static final int BIG_PICTURE = 0, CAROUSEL = 1, TWO_COLUMNS = 2, ONE_COLUMN = 10, TITLE = 13, SORT_TABS = 26;
    /** Link type 0 opens a good's page by its id. */
    static final int LINK_GOOD = 0;
    static final int PAGE_SIZE = 20;
    /** The search's type for goods (the app's "all" search is type 1). */
    static final int SEARCH_GOODS = 4;

    /** A good the mall sells: showPrice is what it costs now, presentPrice the former price (0: none). */
    static class Good {
        final String id, name, introduce, kind;
        final double showPrice, presentPrice;

        Good(String id, String name, String introduce, String kind, double showPrice, double presentPrice) {
            this.id = id;
            this.name = name;
            this.introduce = introduce;
            this.kind = kind;
            this.showPrice = showPrice;
            this.presentPrice = presentPrice;
        }
    }

    private final List<Good> goods = new ArrayList<>();
    private final JsonArray tabs = new JsonArray();
    private final JsonArray sortTabs = new JsonArray();
    /** The mall's popup adverts ({squarePic, linkUrl, linkType}); no campaign runs, so none. */
    private final JsonArray popups = new JsonArray();
    /** How often each word was searched. */
    private final Map<String, Integer> searches = new HashMap<>();

    MallRoutes(ApiServer server) {
        goods.add(new Good("1001", "五日轻盈餐", "五天的低卡餐，按顿配好", "food", 199, 259));
        goods.add(new Good("1002", "代餐奶昔", "一杯饱腹，低糖高纤", "food", 89, 119));
        goods.add(new Good("1003", "燕麦能量棒", "训练前后的小零食", "food", 39, 0));
        goods.add(new Good("1004", "即食鸡胸肉", "高蛋白，开袋即食", "food", 59, 69));
        goods.add(new Good("2001", "加厚瑜伽垫", "6mm 加厚，防滑", "gear", 129, 159));
        goods.add(new Good("2002", "计数跳绳", "计数计时，轴承顺滑", "gear", 99, 99));
        goods.add(new Good("2003", "弹力带套装", "五档阻力，附收纳袋", "gear", 49, 79));
        tabs.add(tab("11", "精选", 1));
        tabs.add(tab("12", "运动装备", 2));
        tabs.add(tab("13", "全部商品", TAB_ALL_GOODS));
        sortTabs.add(sortTab("all", "综合", 1));
        sortTabs.add(sortTab("new", "新品", 1));
        sortTabs.add(sortTab("price", "价格", 0));

        server.on("GET", "/ws/mall/v5/tab/items", call -> tabs);
        server.on("GET", "/ws/mall/v5/tab/infos", this::tabBlocks);
        server.on("GET", "/ws/mall/v5/product/all", this::allGoods);
        searches.put("代餐", 3);
        searches.put("瑜伽垫", 2);
        searches.put("跳绳", 1);
        server.on("GET", "/ws/mall/v5/search/defaultname", call -> hotWords().get(0));
        server.on("GET", "/ws/mall/v5/search/hot", call -> hotWords());
        server.on("GET", "/ws/fit/v5/search/recommend", call -> searchGroup(goods.subList(0, 2), ""));
        server.on("GET", "/ws/mall/v5/popup/module", this::popup);
        server.on("POST", "/ws/mall/v5/popup/module/update", this::popupShown);
        server.on("GET", "/ws/mall/v5/cart/list", this::cart);
        server.on("POST", "/ws/mall/v5/cart/save", this::saveCart);
        server.on("GET", "/ws/mall/v5/cart/recommend", call -> products(goods.subList(0, 4)));
        new MallCampRoutes(server, new MallOrderRoutes(server, this));
    }

    private static JsonObject tab(String id, String name, int type) {
        JsonObject tab = new JsonObject();
        tab.addProperty("itemId", id);
        tab.addProperty("name", name);
        tab.addProperty("type", type);
        return tab;
    }

    /** A sort tab of the all-goods list; sortable 0 means it sorts by price both ways. */
    private static JsonObject sortTab(String id, String name, int sortable) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("name", name);
        tab.addProperty("sortable", sortable);
        tab.addProperty("sortKind", 0);
        return tab;
    }

    private Object tabBlocks(Call call) throws ApiServer.ApiError {
        String itemId = call.param("itemid", "");
        JsonObject tab = null;
        for (JsonElement t : tabs) {
            if (t.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                tab = t.getAsJsonObject();
            }
        }
        if (tab == null) {
            throw new ApiServer.ApiError(1, "标签不存在");
        }
        JsonArray blocks = new JsonArray();
        int type = tab.get("type").getAsInt();
        if (type == TAB_ALL_GOODS) {
            blocks.add(block(SORT_TABS, "", sortTabs));
        } else if (type == 1) {
            Good top = goods.get(0);
            JsonObject big = new JsonObject();
            big.addProperty("name", top.name);
            big.addProperty("introduce", top.introduce);
            big.addProperty("squarePic", "");
            big.addProperty("linkUrl", top.id);
            big.addProperty("linkType", LINK_GOOD);
            JsonArray bigs = new JsonArray();
            bigs.add(big);
            blocks.add(block(BIG_PICTURE, "", bigs));
            blocks.add(block(TITLE, "", titles("轻食代餐", "吃对了，才瘦得下来")));
            blocks.add(block(CAROUSEL, "轻食代餐", products(ofKind("food"))));
            blocks.add(block(TITLE, "", titles("运动装备", "在家也能练起来")));
            blocks.add(block(TWO_COLUMNS, "运动装备", products(ofKind("gear"))));
        } else {
            blocks.add(block(ONE_COLUMN, tab.get("name").getAsString(), products(ofKind("gear"))));
        }
        return blocks;
    }

    private static JsonObject block(int type, String title, JsonArray data) {
        JsonObject block = new JsonObject();
        block.addProperty("type", type);
        block.addProperty("title", title);
        block.add("data", data);
        return block;
    }

    private static JsonArray titles(String title, String subTitle) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("subTitle", subTitle);
        row.addProperty("more", "");
        row.addProperty("linkType", LINK_GOOD);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    private List<Good> ofKind(String kind) {
        List<Good> list = new ArrayList<>();
        for (Good good : goods) {
            if (good.kind.equals(kind)) {
                list.add(good);
            }
        }
        return list;
    }

    private static JsonArray products(List<Good> list) {
        JsonArray array = new JsonArray();
        for (Good good : list) {
            JsonObject product = new JsonObject();
            product.addProperty("name", good.name);
            product.addProperty("introduce", good.introduce);
            product.addProperty("squarePic", "");
            product.addProperty("showPrice", good.showPrice);
            product.addProperty("presentPrice", good.presentPrice);
            product.addProperty("linkUrl", good.id);
            product.addProperty("linkType", LINK_GOOD);
            array.add(product);
        }
        return array;
    }

    /** One page of all goods: "new" puts the latest first, "price" sorts by sortkind (1 up, -1 down). */
    private Object allGoods(Call call) {
        List<Good> list = new ArrayList<>(goods);
        String tabId = call.param("tabid", "all");
        int sortKind = Integer.parseInt(call.param("sortkind", "0"));
        if (tabId.equals("new")) {
            Collections.reverse(list);
        } else if (tabId.equals("price") && sortKind != 0) {
            Comparator<Good> byPrice = Comparator.comparingDouble(g -> g.showPrice);
            list.sort(sortKind > 0 ? byPrice : byPrice.reversed());
        }
        int page = Math.max(1, Integer.parseInt(call.param("pageindex", "1")));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return products(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    /** The words searched most, most first. */
    private synchronized List<String> hotWords() {
        List<String> words = new ArrayList<>(searches.keySet());
        words.sort(Comparator.comparing(searches::get).reversed());
        return words.subList(0, Math.min(6, words.size()));
    }

    /**
     * Goods whose name or introduction hold the keyword, as the app search's goods (AccountRoutes);
     * a word searched in the mall alone counts towards its hot words.
     */
    JsonArray searchGoods(String keyword, boolean inMall) {
        if (inMall) {
            synchronized (this) {
                searches.merge(keyword, 1, Integer::sum);
            }
        }
        List<Good> found = new ArrayList<>();
        for (Good good : goods) {
            if (good.name.contains(keyword) || good.introduce.contains(keyword)) {
                found.add(good);
            }
        }
        return searchGroup(found, keyword).getAsJsonArray("items");
    }

    private static JsonObject searchGroup(List<Good> list, String keyword) {
        JsonArray items = new JsonArray();
        for (Good good : list) {
            JsonObject item = new JsonObject();
            item.addProperty("title", good.name);
            item.addProperty("content", keyword.isEmpty() ? good.introduce
                    : good.introduce.replace(keyword, "<em>" + keyword + "</em>"));
            item.addProperty("contentType", 6);
            item.addProperty("imgUrl", "");
            item.addProperty("resId", good.id);
            items.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("tabTitle", "商品");
        group.addProperty("searchType", SEARCH_GOODS);
        group.add("items", items);
        return group;
    }

    /** The mall's (module 0) popups, until the app reports them shown (it does for those of link type 5). */
    private synchronized Object popup(Call call) throws ApiServer.ApiError {
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        String module = call.param("module", "0");
        if (module.equals("0") && !shown(call.user()).contains(new JsonPrimitive(module))) {
            list = popups;
        }
        reply.add("qMallProductDtoList", list);
        return reply;
    }

    private synchronized Object popupShown(Call call) throws ApiServer.ApiError {
        JsonArray shown = shown(call.user());
        JsonPrimitive module = new JsonPrimitive(call.param("module", "0"));
        if (!shown.contains(module)) {
            shown.add(module);
        }
        return "";
    }

    private static JsonArray shown(Store.User user) {
        if (!user.data.has("mallPopupsShown")) {
            user.data.add("mallPopupsShown", new JsonArray());
        }
        return user.data.getAsJsonArray("mallPopupsShown");
    }

    /** The cart's owner: by token (the app's Retrofit half) or by the userid its form posts send alone. */
    static Store.User owner(Call call) throws ApiServer.ApiError {
        try {
            return call.user();
        } catch (ApiServer.ApiError e) {
            Store.User user = call.store.byId(call.param("userid"));
            if (user == null) {
                throw e;
            }
            return user;
        }
    }

    /** The user's cart: good id to count, in the order the goods were first put in. */
    private static JsonObject counts(Store.User user) {
        if (!user.data.has("mallCart")) {
            user.data.add("mallCart", new JsonObject());
        }
        return user.data.getAsJsonObject("mallCart");
    }

    Good good(String id) {
        for (Good good : goods) {
            if (good.id.equals(id)) {
                return good;
            }
        }
        return null;
    }

    private synchronized Object cart(Call call) throws ApiServer.ApiError {
        JsonArray items = new JsonArray();
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : counts(owner(call)).entrySet()) {
            Good good = good(entry.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("itemId", good.id);
            item.addProperty("itemType", 0);
            item.addProperty("itemName", good.name);
            item.addProperty("itemPic", "");
            item.add("attributes", new JsonArray());
            item.addProperty("price", good.showPrice);
            item.addProperty("count", entry.getValue().getAsInt());
            item.addProperty("status", 0);
            items.add(item);
            body.append(body.length() == 0 ? "" : "、").append(good.name);
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("body", body.toString());
        cart.add("items", items);
        return cart;
    }

    /** Sets the count of each posted good; a count of 0 takes it out of the cart. */
    private synchronized Object saveCart(Call call) throws ApiServer.ApiError {
        JsonObject counts = counts(owner(call));
        JsonElement posted = new JsonParser().parse(call.param("items", "[]"));
        if (!posted.isJsonArray()) {
            throw new ApiServer.ApiError(1, "参数错误");
        }
        for (JsonElement element : posted.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String id = item.get("itemId").getAsString();
            int count = item.has("count") ? item.get("count").getAsInt() : 0;
            if (good(id) == null) {
                throw new ApiServer.ApiError(1, "商品不存在");
            }
            if (count <= 0) {
                counts.remove(id);
            } else {
                counts.addProperty(id, count);
            }
        }
        return "";
    }
}
