/*
 * Parses the flight-search reply for AirTicketListActivity and reports the outcome to the
 * activity's handler as a Message, which ListHandler applies to the list. A reply with res "200"
 * yields what=1 with a List of FlightInfo, each carrying its FlightPrice fare list, and on the
 * first page it also builds the filter lists. Every other handled outcome yields what=0 with text
 * to show: the server's msg, or a fixed network-failure text for a null reply or any exception
 * while parsing. Filters are built only while pageNow is 1, and pageNow is advanced here.
 */
package com.zaldetec.very.wallet.ticket;

import android.os.Message;

import com.zaldetec.very.wallet.entity.ChildItem;
import com.zaldetec.very.wallet.entity.FlightFilter;
import com.zaldetec.very.wallet.entity.FlightInfo;
import com.zaldetec.very.wallet.entity.FlightPrice;
import com.zaldetec.very.wallet.entity.GroupItem;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All results go through activity.handler rather than touching views directly; pageNow and
 * filteredFlights are the only activity state written here.
 */
final class FlightResponseHandler implements ResponseCallback {
    final AirTicketListActivity activity;

    FlightResponseHandler(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onResponse(String str, int i) {
        switch (i) {
        case 1036:
            String debugText = "-data-" + str;
            // A null body is taken as a network failure: the message is sent and parsing is
            // skipped.
            if (str == null) {
                Message message = new Message();
                message.what = 0;
                message.obj = "网络连接失败，请检查你的网络连接";
                this.activity.handler.sendMessage(message);
                return;
            }
            try {
                // getString throws when res or msg is absent, which lands in the catch below and
                // reports the network-failure text rather than a server message.
                JSONObject root = new JSONObject(str);
                String res = root.getString("res");
                String msg = root.getString("msg");
                Message message = new Message();
                // Only the exact text "200" counts as success; any other res sends what=0 with the
                // server's msg.
                if (res.equals("200")) {
                    // extra, filter and list are read with opt calls, which return null when
                    // absent; using such a null throws, and the catch turns it into the
                    // network-failure message.
                    JSONObject extra = root.optJSONObject("extra");
                    extra.optInt("total");
                    List filters = new ArrayList();
                    JSONArray filterArray = extra.optJSONArray("filter");
                    // Later pages skip this block, so their replies may lack the filter array
                    // without error.
                    if (this.activity.pageNow == 1) {
                        for (int filterIndex = 0; filterIndex < filterArray.length(); filterIndex++) {
                            FlightFilter flightFilter = new FlightFilter();
                            JSONObject filterObject = filterArray.optJSONObject(filterIndex);
                            flightFilter.typeName = filterObject.optString("typeName");
                            // Each filter's typeValue holds groups, and each group's typeValue
                            // holds its choices; the choices of all groups are flattened into one
                            // childItems list per filter, each child copying its group's typeKey
                            // and typeName so groups can still be told apart. Two groups of 3 and
                            // 2 choices give one list of 5 ChildItems.
                            JSONArray groupArray = filterObject.optJSONArray("typeValue");
                            List childItems = new ArrayList();
                            for (int groupIndex = 0; groupIndex < groupArray.length(); groupIndex++) {
                                GroupItem groupItem = new GroupItem();
                                JSONObject groupObject = groupArray.optJSONObject(groupIndex);
                                groupItem.groupKey = groupObject.optString("typeKey");
                                groupItem.groupName = groupObject.optString("typeName");
                                JSONArray childArray = groupObject.optJSONArray("typeValue");
                                for (int childIndex = 0; childIndex < childArray.length(); childIndex++) {
                                    ChildItem childItem = new ChildItem();
                                    JSONObject childObject = childArray.optJSONObject(childIndex);
                                    // The first filter's postValue is read as a number and turned
                                    // to text, so 2 becomes "2" and a missing or non-numeric value
                                    // becomes "0"; other filters keep postValue as the given text.
                                    if (filterIndex == 0) {
                                        childItem.postValue = new StringBuilder()
                                                .append(childObject.optInt("postValue")).toString();
                                    } else {
                                        childItem.postValue = childObject.optString(
                                                "postValue");
                                    }
                                    childItem.showValue = childObject.optString(
                                            "showValue");
                                    childItem.groupKey = groupObject.optString(
                                            "typeKey");
                                    childItem.groupName = groupObject.optString(
                                            "typeName");
                                    childItems.add(childItem);
                                }
                            }
                            flightFilter.childitems = childItems;
                            filters.add(flightFilter);
                        }
                    }
                    // Flights are parsed on every page; each list entry becomes one FlightInfo in
                    // reply order, and its nested list becomes that flight's priceList.
                    JSONArray flightArray = extra.optJSONArray("list");
                    List flights = new ArrayList();
                    for (int flightIndex = 0; flightIndex < flightArray.length(); flightIndex++) {
                        JSONObject priceObject;
                        FlightInfo flightInfo = new FlightInfo();
                        JSONObject flightObject = flightArray.optJSONObject(flightIndex);
                        flightInfo.flight = flightObject.optString("flight");
                        flightInfo.diff_time = flightObject.optString("diff_time");
                        flightInfo.diff_distance = flightObject.optString("diff_distance");
                        flightInfo.airline = flightObject.optString("airline");
                        flightInfo.airline_logo = flightObject.optString("airline_logo");
                        flightInfo.take_off_time = flightObject.optString("take_off_time");
                        flightInfo.arrive_time = flightObject.optString("arrive_time");
                        flightInfo.d_port = flightObject.optString("d_port");
                        flightInfo.a_port = flightObject.optString("a_port");
                        flightInfo.d_port_building = flightObject.optString("d_port_building");
                        flightInfo.a_port_building = flightObject.optString("a_port_building");
                        // craft is optional; without it the craft fields keep FlightInfo's
                        // defaults.
                        JSONObject craft = flightObject.optJSONObject("craft");
                        if (craft != null) {
                            flightInfo.CraftType = craft.optString("CraftType");
                            flightInfo.CTName = craft.optString("CTName");
                            flightInfo.MinSeats = craft.optString("MinSeats");
                            flightInfo.MaxSeats = craft.optString("MaxSeats");
                            flightInfo.CraftKind = craft.optString("CraftKind");
                            flightInfo.WidthLevel = craft.optString("WidthLevel");
                            flightInfo.Note = craft.optString("Note");
                            flightInfo.Crafttype_ename = craft.optString("Crafttype_ename");
                        }
                        flightInfo.meal_type = flightObject.optString("meal_type");
                        flightInfo.punctuality_rate = flightObject.optString("punctuality_rate");
                        flightInfo.adult_tax = flightObject.optString("adult_tax");
                        flightInfo.adult_oil_fee = flightObject.optString("adult_oil_fee");
                        flightInfo.price = flightObject.optString("price");
                        flightInfo.quantity = flightObject.optString("quantity");
                        flightInfo.flight_class = flightObject.optString("flight_class");
                        // A flight without its list array makes priceArray null, which fails the
                        // whole reply through the catch, not just this flight.
                        JSONArray priceArray = flightObject.optJSONArray("list");
                        List prices = new ArrayList();
                        // optString returns text for any present value and a fallback for a
                        // missing key, so none of these string fields is left null.
                        for (int priceIndex = 0; priceIndex < priceArray.length(); priceIndex++) {
                            FlightPrice flightPrice = new FlightPrice();
                            priceObject = priceArray.optJSONObject(priceIndex);
                            flightPrice.flight_class = priceObject.optString("flight_class");
                            flightPrice.price = priceObject.optString("price");
                            flightPrice.child_price = priceObject.optString("child_price");
                            flightPrice.baby_price = priceObject.optString("baby_price");
                            flightPrice.rate = priceObject.optString("rate");
                            flightPrice.refnote = priceObject.optString("refnote");
                            flightPrice.rernote = priceObject.optString("rernote");
                            flightPrice.endnote = priceObject.optString("endnote");
                            flightPrice.quantity = priceObject.optString("quantity");
                            flightPrice.is_rebate = priceObject.optString("is_rebate");
                            flightPrice.rebate_amount = priceObject.optString("rebate_amount");
                            flightPrice.d_port_code = priceObject.optString("d_port_code");
                            flightPrice.a_port_code = priceObject.optString("a_port_code");
                            flightPrice.standard_price = priceObject.optString("standard_price");
                            flightPrice.adult_tax = priceObject.optString("adult_tax");
                            flightPrice.baby_tax = priceObject.optString("baby_tax");
                            flightPrice.child_tax = priceObject.optString("child_tax");
                            flightPrice.adult_oil_fee = priceObject.optString("adult_oil_fee");
                            flightPrice.baby_oil_fee = priceObject.optString("baby_oil_fee");
                            flightPrice.child_oil_fee = priceObject.optString("child_oil_fee");
                            flightPrice.nonref = priceObject.optString("nonref");
                            flightPrice.nonrer = priceObject.optString("nonrer");
                            flightPrice.nonend = priceObject.optString("nonend");
                            flightPrice.canpost = priceObject.optString("canpost");
                            flightPrice.airline_code = priceObject.optString("airline_code");
                            flightPrice.up_grade = priceObject.optString("up_grade");
                            flightPrice.refund_fee_formula_id = priceObject.optString("refund_fee_formula_id");
                            flightPrice.flight_class_code = priceObject.optString("flight_class_code");
                            flightPrice.sub_class = priceObject.optString("sub_class");
                            flightPrice.ticket_type = priceObject.optString("ticket_type");
                            flightPrice.allow_cp_type = priceObject.optString("allow_cp_type");
                            flightPrice.product_type = priceObject.optString("product_type");
                            flightPrice.product_source = priceObject.optString("product_source");
                            flightPrice.onlyowncity = priceObject.optString("onlyowncity");
                            flightPrice.need_appl = priceObject.optString("need_appl");
                            flightPrice.recommend = priceObject.optString("recommend");
                            flightPrice.meal_type = priceObject.optString("meal_type");
                            flightPrice.price_type = priceObject.optString("price_type");
                            flightPrice.route_index = priceObject.optString("route_index");
                            prices.add(flightPrice);
                        }
                        // priceList keeps reply order, and DetailHandler later picks a fare by its
                        // index in this list.
                        flightInfo.priceList = prices;
                        flights.add(flightInfo);
                    }
                    // filteredFlights is replaced only after the whole reply has parsed, so a
                    // failure part-way keeps the filters from before.
                    if (this.activity.pageNow == 1) {
                        this.activity.filteredFlights = filters;
                    }
                    // pageNow advances once per successful reply, e.g. from 1 to 2 after the
                    // first, which stops later replies from rebuilding the filters.
                    this.activity.pageNow++;
                    message.obj = flights;
                    message.what = 1;
                } else {
                    message.obj = msg;
                    message.what = 0;
                }
                // Exactly one message goes out per handled reply, and the handler does the view
                // work on its own thread.
                this.activity.handler.sendMessage(message);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Message errorMessage = new Message();
                errorMessage.obj = "网络连接失败，请检查你的网络连接";
                errorMessage.what = 0;
                this.activity.handler.sendMessage(errorMessage);
                return;
            }
        }
    }
}
