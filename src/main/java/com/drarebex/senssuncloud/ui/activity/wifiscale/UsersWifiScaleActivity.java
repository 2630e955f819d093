/*
 * Lists the users returned for one device id, each with a head icon, a name and a weight in the
 * unit chosen in the user's settings. initView takes the DeviceSensor from the launching intent
 * and calls showScaleUsers. showScaleUsers requests the data, turns the response into a fastjson
 * array, and maps each object to the keys imageName, name and weight. A SimpleAdapter then draws
 * those maps as rows of R.layout.item_user. An empty response hides the list, and any exception
 * while the rows are built is only printed.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class UsersWifiScaleActivity extends MyActivity {


    @BindView(R.id.scale_user_list)
    ListView scale_user_list;

    private DeviceSensor deviceSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The launching intent must carry a Serializable DeviceSensor under this key; without it,
        // getDeviceId in showScaleUsers throws NullPointerException.
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra( "DeviceSensor" );
        showScaleUsers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_users_wifi_scale;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    private void showScaleUsers() {

        // userService and dialogAction are inherited fields; dialogAction runs on subscription,
        // and both subscription and delivery happen on the main thread.
        userService.getBinds( deviceSensor.getDeviceId() ).doOnSubscribe( dialogAction )
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() ).
                subscribe( new CustomSubscriber<Object>( dialogAction, mContext ) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            // The list is hidden in three cases: a null or empty response, an
                            // empty string form, or an array that parses to null or has no
                            // elements.
                            if (!ObjectUtils.isEmpty( o )) {
                                if (!ObjectUtils.isEmpty( o.toString() )) {
                                    // Serialising with JSON.toJSON and parsing the text again
                                    // turns whatever object the HTTP layer produced into a
                                    // fastjson JSONArray.
                                    JSONArray jsonArray = JSONArray.parseArray( JSON.toJSON( o ).toString() );
                                    if (jsonArray != null && jsonArray.size() > 0) {
                                        scale_user_list.setVisibility( View.VISIBLE );
                                        List ListData = new ArrayList();
                                        // Read once per response, and its weight unit chooses the
                                        // conversion for every row; if it came back null,
                                        // getWeightUnit would throw and the outer catch would
                                        // leave the list as it was.
                                        UserSet userSet = UserSetRepository.getUserSetForUserId( mContext );
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            // Any element that is not a JSON object throws
                                            // ClassCastException here, which ends row building.
                                            JSONObject jsonObject = (JSONObject) jsonArray.get( i );
                                            Map map = new LinkedHashMap();
                                            map.put( "imageName", jsonObject.get( "imageName" ) );
                                            map.put( "name", jsonObject.get( "name" ) );

                                            // A missing or empty weight becomes "0" for the
                                            // conversions. The kilogram branch below reads the raw
                                            // field and falls back to this value.
                                            String weightString = jsonObject.getString( "weight" );
                                            if (StringUtils.isEmpty( weightString )) {
                                                weightString = "0";
                                            }
                                            // The raw weight is taken to be kilograms, and the
                                            // pound and case 3 branches read the converted values.
                                            CountWeightV2 c = new CountWeightV2( weightString, "KG", null );

                                            switch (userSet.getWeightUnit()) {
                                                // Units 1 and 2 both show the pound value.
                                                case 1:
                                                    map.put( "weight", c.getLbWeight() + getString( R.string.unit_lb ) );
                                                    break;
                                                case 2:
                                                    map.put( "weight", c.getLbWeight() + getString( R.string.unit_lb ) );
                                                    break;
                                                case 3:
                                                    // Doubles the kilogram figure: 60.5 becomes 121.0,
                                                    // followed by the unit_g string.
                                                    map.put( "weight", Float.valueOf( c.getKgWeight() ) * 2 + getString( R.string.unit_g ) );
                                                    break;
                                                default:
                                                    // more than two decimals are rounded to one
                                                    try {
                                                        // Counts the digits after the point: "60.456" has 3
                                                        // and shows 60.5, and "60.45" has 2 and shows as it
                                                        // is. "60" has no second part, so index 1 throws and
                                                        // the catch shows "60"; a missing weight throws here
                                                        // too and shows "0".
                                                        int size = jsonObject.getString( "weight" ).split( "\\." )[1].length();
                                                        if (size > 2) {
                                                            BigDecimal bd = new BigDecimal( jsonObject.getString( "weight" ) );
                                                            map.put(
                                                                    "weight",
                                                                    bd.setScale( 1, BigDecimal.ROUND_HALF_UP ) + getString( R.string.unit_kg ) );
                                                        } else {
                                                            map.put( "weight", jsonObject.get( "weight" ) + getString( R.string.unit_kg ) );
                                                        }
                                                    } catch (Exception e) {
                                                        map.put( "weight", weightString + getString( R.string.unit_kg ) );
                                                    }

                                                    break;
                                            }

                                            ListData.add( map );
                                        }
                                        // Keys and view ids pair by position: imageName, name and
                                        // weight go to R.id.imageName, R.id.name and R.id.weight.
                                        String[] ListItem = {"imageName", "name", "weight"};
                                        SimpleAdapter adapter = new SimpleAdapter(
                                                mContext,
                                                ListData,
                                                R.layout.item_user,
                                                ListItem,
                                                new int[]{R.id.imageName, R.id.name, R.id.weight} ) {
                                            @Override
                                            public View getView(final int position, View convertView, ViewGroup parent) {
                                                // The base class binds all three keys first, and the
                                                // lines below then override the name and the image.
                                                View view = super.getView( position, convertView, parent );
                                                final ImageView imageview = (ImageView) view.findViewById( R.id.imageName );
                                                final TextView name = (TextView) view.findViewById( R.id.name );
                                                final TextView weight = (TextView) view.findViewById( R.id.weight );
                                                String sinName = (String) ((Map) ListData.get( position )).get( "name" );
                                                // An empty or missing name shows a fixed fallback
                                                // text.
                                                if (StringUtils.isEmpty( sinName )) {
                                                    name.setText( "游客" );
                                                } else {
                                                    name.setText( sinName );
                                                }
                                                ((ImageView) view.findViewById( R.id.imageName )).setImageResource( R.mipmap.icon_head );
                                                return view;
                                            }
                                        };
                                        scale_user_list.setAdapter( adapter );
                                    } else {
                                        scale_user_list.setVisibility( View.GONE );
                                    }

                                } else {
                                    scale_user_list.setVisibility( View.GONE );
                                }
                            } else {
                                scale_user_list.setVisibility( View.GONE );
                            }
                        } catch (Exception e) {
                            // A failure while building rows leaves the list with its earlier
                            // adapter and visibility.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        super.onError( exception );
                    }
                } );
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's setting, so swipe-back is on here exactly when
        // the base turns it off.
        return !super.isSupportSwipeBack();
    }
}
