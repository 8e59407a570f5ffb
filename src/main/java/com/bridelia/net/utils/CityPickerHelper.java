/*
 * Shows a three-level province, city and district picker filled from the province.json asset, and
 * reports the chosen names to a listener. On the first init, the start message makes the handler
 * launch one background thread. That thread parses the file, builds the parallel city and district
 * lists, and posts success back. Success marks the data loaded and opens the picker, so later init
 * calls show it at once without reloading. A parse failure is reported through listener.onError.
 */
package com.bridelia.net.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.bridelia.net.model.JsonBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityPickerHelper {

    private static final int MSG_START_LOAD = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_PARSE_ERROR = 3;

    /**
     * Replaced on every init, so the picker and its callbacks use the latest context and listener.
     */
    private static Context context;
    public static CityPickListener listener;
    private static boolean dataLoaded;

    /**
     * Set once and never cleared here, so loadData runs at most once while the class is loaded and
     * the lists are not filled twice.
     */
    private static Thread loadThread;

    private static ArrayList<JsonBean> provinces = new ArrayList<>();
    /**
     * Indexed in parallel with provinces: cities.get(i) holds the city names of province i, and
     * areas.get(i).get(j) holds the districts of city j in that province.
     */
    private static ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that initialises the
     * class, and the loader thread's messages are handled there.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_START_LOAD:
                    if (loadThread == null){
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        });

                        loadThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    dataLoaded = true;
                    showPicker();
                    break;
                case MSG_PARSE_ERROR:
                    listener.onError("数据解析失败");
                    break;
            }

        }
    };

    public static void init(Context context, CityPickListener l){
        CityPickerHelper.context = context;
        CityPickerHelper.listener = l;

        if (dataLoaded){
            showPicker();
        }else{
            handler.sendEmptyMessage(MSG_START_LOAD);
        }

    }

    public static void showPicker(){
        // 省市区三级联动选择器
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx1 = provinces.get(options1).getPickerViewText();
                String tx2 = cities.get(options1).get(option2);
                String tx3 = areas.get(options1).get(option2).get(options3);
                String str = tx1 + tx2 + tx3;

                // The three wheel indices go straight into the parallel lists; for a city that had
                // no districts the area passed on is the empty string added in loadData.
                listener.onCitySelected(provinces.get(options1).getPickerViewText(), cities.get(options1).get(option2), areas.get(options1).get(option2).get(options3));
            }
        })

                .setTitleText("城市选择")
                .setOutSideCancelable(false)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCyclic(false)
                .build();
        pvOptions.setPicker(provinces,cities,areas);
        pvOptions.show();
    }

    private static void loadData(){
        //获取json数据
        JsonAssetReader reader = new JsonAssetReader();

        String data = reader.getJson(context, "province.json");
        provinces = parseJson(data);

        for (int i = 0; i < provinces.size(); i++){
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> area = new ArrayList<>();

            for (int j = 0; j < provinces.get(i).getCityList().size(); j++){
                city.add(provinces.get(i).getCityList().get(j).getName());

                ArrayList<String> arr = new ArrayList<>();

                // A city with a null or empty area list gets one empty entry, so the third wheel
                // always has an item and index 0 resolves; an empty list yields [""].
                if (provinces.get(i).getCityList().get(j).getArea() == null
                        || provinces.get(i).getCityList().get(j).getArea().size() == 0) {
                    arr.add("");
                }else{
                    for (int k = 0; k < provinces.get(i).getCityList().get(j).getArea().size(); k++){
                        arr.add(provinces.get(i).getCityList().get(j).getArea().get(k));
                    }
                }

                area.add(arr);
            }

            cities.add(city);
            areas.add(area);
        }

        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each object of the JSON array to a JsonBean with Gson; on any exception it posts
     * the error message and returns the beans parsed before the failure, possibly none.
     */
    public static ArrayList<JsonBean> parseJson(String json){
        ArrayList<JsonBean> list = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                list.add(gson.fromJson(jsonObject.toString(), JsonBean.class));
            }

        } catch (Exception e){
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_PARSE_ERROR);
        }

        return list;
    }

    public interface CityPickListener{
        void onError(String errorMsg);
        void onCitySelected(String province, String city, String area);
    }
}
