/*
 * Offers a grid of place categories and runs two kinds of nearby search around the vehicle.
 * Tapping a category label reads its current text and, if the host intent carried a vehicle
 * position with a latitude, opens SendToCarDestinationSearch with that text as the keyword.
 * Separately, sendRequest asks for the vehicle position, and update reacts to a vehiclesPosition
 * notification by reverse geocoding the position. The geocode callback derives a place name from
 * the formatted address and starts a POI search within 10 km, whose callback opens
 * MorePositionMapActivity. The fields point and finalAddr carry values from one asynchronous step
 * to the next, so each callback depends on the one before it having run.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.poi.PositionVO;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.service.DataStore.TransferData;
import ixlavik.zotye.app.android.ui.MorePositionMapActivity;
import ixlavik.zotye.app.android.ui.SendToCarDestinationSearch;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;

/**
 * The fragment registers itself as the listener for both the reverse geocode and the POI search,
 * so the results of each query come back to its own callback methods below.
 */
public class MorePoiSearchFragment extends BaseFragment implements
		OnGeocodeSearchListener, OnPoiSearchListener {
	/**
	 * Root inflated in onCreateView. init looks up every label from it, so it must be assigned
	 * before init runs.
	 */
	private View view;
	/**
	 * Tapping this image finishes the whole host activity; it does not pop just this fragment.
	 */
	private ImageView send_to_car_more_back;// 返回

	/**
	 * Each label from here down sends its displayed text as the search keyword. The field name
	 * plays no part in the search, so a label showing different text sends that text.
	 */
	private TextView tv_dinging_fast;// 快餐
	private TextView tv_dinging_middle;// 中餐
	private TextView tv_dinging_west;// 西餐
	private TextView tv_japanese_cuisine;// 日本料理
	private TextView tv_south_koreandish;// 韩国料理
	private TextView tv_southeastasia_eat;// 东南亚菜
	private TextView tv_india_aroma;
	private TextView tv_coffee_house;// 咖啡馆
	private TextView tv_teaart_room;// 茶艺
	private TextView tv_cooler_room;// 冷饮
	private TextView tv_cake_room;// 蛋糕
	private TextView tv_sweetmeats_room;// 糕点
	private TextView tv_shortcut_publichouse;
	private TextView tv_hotel;// 酒店
	private TextView tv_inn;// 快捷酒店
	private TextView tv_go_vacation_room;
	private TextView tv_five_holter;// 5星级
	private TextView tv_five_holterdd;
	private TextView tv_three_holter;// 3星级
	private TextView tv_tea_housess;// 茶艺馆
	private TextView tv_internet_bar;// 网吧
	private TextView tv_ktvs;// ktv
	private TextView tv_movie_room;// 影院
	private TextView tv_bath;// 桑拿/保健
	private TextView tv_pedicure;
	private TextView tv_billiards;
	private TextView tv_bar;// 酒吧
	private TextView tv_night_entertainment;// 夜生活
	private TextView tv_coffers;

	private TextView tv_bue_station;// 公交车站
	private TextView tv_subway_station;// 地铁车站
	private TextView tv_park;// 停车场
	private TextView tv_gas_station;// 加油站
	private TextView tv_passenger_ticket;// 售票处
	private TextView tv_coach_station;// 汽车站
	private TextView tv_train_station;// 火车站

	private TextView famous_scenic;// 风景名胜
	private TextView tv_parker;// 公园
	private TextView amusement_park;// 游乐园
	private TextView tv_zoo;// 动物园
	private TextView tv_museum;// 博物馆
	private TextView tv_square;// 广场
	private TextView tv_supermarket;// 超市
	private TextView tv_market;// 商场
	private TextView tv_grouppurchase;// 团购
	private TextView tv_cvs;// 便利店
	private TextView tv_hardware_store;// 五金店
	private TextView tv_flower_bird_market;// 花鸟鱼市场
	private TextView tv_sports_good;// 运动用品店
	private TextView tv_stationer;// 文具用品店
	private TextView tv_furniture;// 家具家居
	private TextView tv_bank;// 银行
	private TextView tv_ATM;// ATM自动提款机
	private TextView tv_hospital;// 医院
	private TextView tv_drugstore;// 药店
	private TextView tv_bookstore;// 书店
	private TextView tv_toilet;// 公共厕所
	private TextView tv_carservice;// 汽车养护
	private TextView tv_post_office;// 邮局
	private TextView tv_expressage;// 快递公司
	private TextView tv_car;// 汽车经销商
	private TextView tv_barbershop;// 理发店
	private TextView tv_beauty_parlor;// 美容美发店
	private TextView tv_shift_businesshall;// 移动营业厅
	private TextView tv_link_businesshall;// 联通营业厅
	private TextView tv_telecom_businesshall;// 电信营业厅

	/**
	 * Vehicle position read from the host activity's "position" extra. It is null when that extra
	 * is absent, and then every category tap shows only a toast. When present, it is forwarded
	 * unchanged to the search screen.
	 */
	private PositionVO mPositionVO;// 车辆位置

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent leaves the view unattached, and the fragment machinery
		// attaches the returned view. The root's layout_ attributes have no parent to resolve
		// against.
		view = inflater.inflate(R.layout.more_poisearch, null);
		// The cast throws ClassCastException if the extra holds some other Serializable type. A
		// missing extra yields null, which serachKeyWord handles.
		mPositionVO = (PositionVO) getActivity().getIntent()
				.getSerializableExtra("position");
		// Runs after inflation, because it looks up children of view, and before onViewCreated,
		// which uses the fields it fills.
		init();
		return view;
	}

	/**
	 * Starts the destination search screen for one keyword, with the vehicle position attached and
	 * search_type set to 0. It requires a non-null position with a non-null latitude. Longitude is
	 * not checked here. Both failing cases show the same toast and start nothing.
	 */
	private void serachKeyWord(String keyword) {

		if (mPositionVO != null) {
			if (mPositionVO.getLatitude() != null) {
				Intent intent = new Intent(getActivity(),
						SendToCarDestinationSearch.class);
				Bundle bundle = new Bundle();
				// These three keys must match the names the receiving screen reads from its
				// extras. Renaming one here alone breaks the hand-off.
				bundle.putString("searchKeyword", keyword);
				bundle.putSerializable("position", mPositionVO);
				bundle.putInt("search_type", 0);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				ToastUtil.show("无车辆位置，不能进行周边查询");
			}
		} else {
			ToastUtil.show("无车辆位置，不能进行周边查询");
		}

	}

	/**
	 * Looks up every label by id and casts it to its widget type. An id missing from the inflated
	 * layout gives null, and onViewCreated would then throw NullPointerException when it sets that
	 * label's listener.
	 */
	private void init() {
		send_to_car_more_back = (ImageView) view
				.findViewById(R.id.send_to_car_more_back);
		tv_dinging_fast = (TextView) view.findViewById(R.id.tv_dinging_fast);
		tv_dinging_middle = (TextView) view
				.findViewById(R.id.tv_dinging_middle);
		tv_dinging_west = (TextView) view.findViewById(R.id.tv_dinging_west);
		tv_japanese_cuisine = (TextView) view
				.findViewById(R.id.tv_japanese_cuisine);
		tv_south_koreandish = (TextView) view
				.findViewById(R.id.tv_south_koreandish);
		tv_southeastasia_eat = (TextView) view
				.findViewById(R.id.tv_southeastasia_eat);
		tv_india_aroma = (TextView) view.findViewById(R.id.tv_india_aroma);
		tv_coffee_house = (TextView) view.findViewById(R.id.tv_coffee_house);
		tv_teaart_room = (TextView) view.findViewById(R.id.tv_teaart_room);
		tv_cooler_room = (TextView) view.findViewById(R.id.tv_cooler_room);
		tv_cake_room = (TextView) view.findViewById(R.id.tv_cake_room);
		tv_sweetmeats_room = (TextView) view
				.findViewById(R.id.tv_sweetmeats_room);
		tv_shortcut_publichouse = (TextView) view
				.findViewById(R.id.tv_shortcut_publichouse);
		tv_hotel = (TextView) view.findViewById(R.id.tv_hotel);
		tv_inn = (TextView) view.findViewById(R.id.tv_inn);
		tv_go_vacation_room = (TextView) view
				.findViewById(R.id.tv_go_vacation_room);
		tv_five_holter = (TextView) view.findViewById(R.id.tv_five_holter);
		tv_five_holterdd = (TextView) view.findViewById(R.id.tv_five_holterdd);
		tv_three_holter = (TextView) view.findViewById(R.id.tv_three_holter);
		tv_tea_housess = (TextView) view.findViewById(R.id.tv_tea_housess);
		tv_internet_bar = (TextView) view.findViewById(R.id.tv_internet_bar);
		tv_ktvs = (TextView) view.findViewById(R.id.tv_ktvs);
		tv_movie_room = (TextView) view.findViewById(R.id.tv_movie_room);
		tv_bath = (TextView) view.findViewById(R.id.tv_bath);
		tv_pedicure = (TextView) view.findViewById(R.id.tv_pedicure);
		tv_billiards = (TextView) view.findViewById(R.id.tv_billiards);
		tv_bar = (TextView) view.findViewById(R.id.tv_bar);
		tv_night_entertainment = (TextView) view
				.findViewById(R.id.tv_night_entertainment);
		tv_coffers = (TextView) view.findViewById(R.id.tv_coffers);
		tv_bue_station = (TextView) view.findViewById(R.id.tv_bue_station);
		tv_subway_station = (TextView) view.findViewById(R.id.tv_subway_station);
		tv_park = (TextView) view.findViewById(R.id.tv_park);
		tv_gas_station = (TextView) view.findViewById(R.id.tv_gas_station);
		tv_passenger_ticket = (TextView) view
				.findViewById(R.id.tv_passenger_ticket);
		tv_coach_station = (TextView) view.findViewById(R.id.tv_coach_station);
		tv_train_station = (TextView) view.findViewById(R.id.tv_train_station);
		famous_scenic = (TextView) view.findViewById(R.id.famous_scenic);
		tv_parker = (TextView) view.findViewById(R.id.tv_parker);
		amusement_park = (TextView) view.findViewById(R.id.amusement_park);
		tv_zoo = (TextView) view.findViewById(R.id.tv_zoo);
		tv_museum = (TextView) view.findViewById(R.id.tv_museum);
		tv_square = (TextView) view.findViewById(R.id.tv_square);
		tv_supermarket = (TextView) view.findViewById(R.id.tv_supermarket);
		tv_market = (TextView) view.findViewById(R.id.tv_market);
		tv_grouppurchase = (TextView) view.findViewById(R.id.tv_grouppurchase);
		tv_cvs = (TextView) view.findViewById(R.id.tv_cvs);
		tv_hardware_store = (TextView) view
				.findViewById(R.id.tv_hardware_store);
		tv_flower_bird_market = (TextView) view
				.findViewById(R.id.tv_flower_bird_market);
		tv_sports_good = (TextView) view.findViewById(R.id.tv_sports_good);
		tv_stationer = (TextView) view.findViewById(R.id.tv_stationer);
		tv_furniture = (TextView) view.findViewById(R.id.tv_furniture);
		tv_bank = (TextView) view.findViewById(R.id.tv_bank);
		tv_ATM = (TextView) view.findViewById(R.id.tv_ATM);
		tv_hospital = (TextView) view.findViewById(R.id.tv_hospital);
		tv_drugstore = (TextView) view.findViewById(R.id.tv_drugstore);
		tv_bookstore = (TextView) view.findViewById(R.id.tv_bookstore);
		tv_toilet = (TextView) view.findViewById(R.id.tv_toilet);
		tv_carservice = (TextView) view.findViewById(R.id.tv_carservice);
		tv_post_office = (TextView) view.findViewById(R.id.tv_post_office);
		tv_expressage = (TextView) view.findViewById(R.id.tv_expressage);
		tv_car = (TextView) view.findViewById(R.id.tv_car);
		tv_barbershop = (TextView) view.findViewById(R.id.tv_barbershop);
		tv_beauty_parlor = (TextView) view.findViewById(R.id.tv_beauty_parlor);
		tv_shift_businesshall = (TextView) view
				.findViewById(R.id.tv_shift_businesshall);
		tv_link_businesshall = (TextView) view
				.findViewById(R.id.tv_link_businesshall);
		tv_telecom_businesshall = (TextView) view
				.findViewById(R.id.tv_telecom_businesshall);
	}

	/**
	 * Attaches a click listener to each view that init found. The parameter view is the one
	 * returned from onCreateView, so the fields already point into it.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Finishing the activity also removes this fragment. Any further screen state is lost, not
		// restored.
		send_to_car_more_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		// Every category listener has this same shape. To add a category, declare a field, look it
		// up in init and add a listener here. The text is read at click time, so later changes to
		// a label's text change the keyword.
		tv_dinging_fast.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_dinging_fast.getText().toString());
			}
		});
		tv_dinging_middle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_dinging_middle.getText().toString());
			}
		});
		tv_dinging_west.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_dinging_west.getText().toString());
			}
		});
		tv_japanese_cuisine.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_japanese_cuisine.getText().toString());
			}
		});
		tv_south_koreandish.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_south_koreandish.getText().toString());
			}
		});
		tv_southeastasia_eat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_southeastasia_eat.getText().toString());
			}
		});

		tv_india_aroma.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_india_aroma.getText().toString());
			}
		});
		tv_coffee_house.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_coffee_house.getText().toString());
			}
		});

		tv_teaart_room.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_teaart_room.getText().toString());
			}
		});
		tv_cooler_room.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_cooler_room.getText().toString());
			}
		});

		tv_cake_room.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_cake_room.getText().toString());
			}
		});

		tv_sweetmeats_room.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_sweetmeats_room.getText().toString());
			}
		});
		tv_shortcut_publichouse.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_shortcut_publichouse.getText().toString());
			}
		});
		tv_hotel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_hotel.getText().toString());
			}
		});
		tv_inn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_inn.getText().toString());
			}
		});

		tv_go_vacation_room.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_go_vacation_room.getText().toString());
			}
		});

		tv_five_holter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_five_holter.getText().toString());
			}
		});
		tv_five_holterdd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_five_holterdd.getText().toString());
			}
		});
		tv_three_holter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_three_holter.getText().toString());
			}
		});
		tv_tea_housess.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_tea_housess.getText().toString());
			}
		});
		tv_internet_bar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_internet_bar.getText().toString());
			}
		});

		tv_ktvs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_ktvs.getText().toString());
			}
		});
		tv_movie_room.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_movie_room.getText().toString());
			}
		});

		tv_bath.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_bath.getText().toString());
			}
		});
		tv_pedicure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_pedicure.getText().toString());
			}
		});
		tv_billiards.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_billiards.getText().toString());
			}
		});

		tv_bar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_bar.getText().toString());
			}
		});
		tv_night_entertainment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_night_entertainment.getText().toString());
			}
		});
		tv_coffers.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_coffers.getText().toString());
			}
		});

		// Transport labels work the same way. For example, a label showing "Bus stop" sends
		// exactly the string "Bus stop" as the keyword.
		tv_bue_station.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_bue_station.getText().toString());
			}
		});
		tv_subway_station.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_subway_station.getText().toString());
			}
		});
		tv_park.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_park.getText().toString());
			}
		});

		tv_gas_station.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_gas_station.getText().toString());
			}
		});
		tv_passenger_ticket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_passenger_ticket.getText().toString());
			}
		});
		tv_coach_station.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_coach_station.getText().toString());
			}
		});
		tv_train_station.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_train_station.getText().toString());
			}
		});

		// Leisure, shopping and service labels below continue the identical pattern through the
		// end of the method.
		famous_scenic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(famous_scenic.getText().toString());
			}
		});
		tv_parker.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_parker.getText().toString());
			}
		});
		amusement_park.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(amusement_park.getText().toString());
			}
		});
		tv_zoo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_zoo.getText().toString());
			}
		});

		tv_museum.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_museum.getText().toString());
			}
		});
		tv_square.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_square.getText().toString());
			}
		});
		tv_supermarket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_supermarket.getText().toString());
			}
		});

		tv_market.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_market.getText().toString());
			}
		});
		tv_grouppurchase.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_grouppurchase.getText().toString());
			}
		});
		tv_cvs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_cvs.getText().toString());
			}
		});

		tv_hardware_store.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_hardware_store.getText().toString());
			}
		});
		tv_flower_bird_market.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_flower_bird_market.getText().toString());
			}
		});
		tv_sports_good.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_sports_good.getText().toString());
			}
		});
		tv_stationer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_stationer.getText().toString());
			}
		});
		tv_furniture.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_furniture.getText().toString());
			}
		});

		tv_bank.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_bank.getText().toString());
			}
		});
		tv_ATM.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_ATM.getText().toString());
			}
		});
		tv_hospital.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_hospital.getText().toString());
			}
		});
		tv_drugstore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_drugstore.getText().toString());
			}
		});

		tv_bookstore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_bookstore.getText().toString());
			}
		});
		tv_toilet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_toilet.getText().toString());
			}
		});
		tv_carservice.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_carservice.getText().toString());
			}
		});
		tv_post_office.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_post_office.getText().toString());
			}
		});

		tv_expressage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_expressage.getText().toString());
			}
		});
		tv_car.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_car.getText().toString());
			}
		});
		tv_barbershop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_barbershop.getText().toString());
			}
		});
		tv_beauty_parlor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_beauty_parlor.getText().toString());
			}
		});
		tv_shift_businesshall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_shift_businesshall.getText().toString());
			}
		});
		tv_link_businesshall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_link_businesshall.getText().toString());
			}
		});
		tv_telecom_businesshall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				serachKeyWord(tv_telecom_businesshall.getText().toString());
			}
		});
	}

	/**
	 * 发起请求
	 */
	@Override
	public void sendRequest() {
		// The base class's request step runs first, then the vehicle position request is sent.
		super.sendRequest();
		// update handles the vehiclesPosition notification, which leads on to reverse geocoding.
		requestEntryIF.sendGetVehiclePositonRequest();
	}

	/**
	 * 接收观察者数据
	 */
	@Override
	public void update(Observable observable, Object data) {
		// Only DataStore notifications are acted on below. Other observables get only the base
		// class handling.
		super.update(observable, data);
		Log.i("Main", "receive update notification");
		super.update(observable, data);
		// A DataStore notification whose payload is null or not a TransferData finishes the
		// activity, rather than being ignored.
		if (observable instanceof DataStore) {
			if (data != null && data instanceof TransferData) {
				TransferData state = (TransferData) data;
				DataStore ds = (DataStore) observable;
				// Only the vehiclesPosition type triggers work. Every other type falls through to
				// the default branch and does nothing.
				switch (state.type) {
				case vehiclesPosition:
					// This checks only that a position object exists. reverseGeocodePosition
					// checks its latitude and longitude separately.
					if (ds.getPosition() != null) {
						reverseGeocodePosition(ds);
					}
					break;

				default:
					break;
				}
			} else {
				getActivity().finish();
			}
		}
	}

	/**
	 * Vehicle coordinates shared across the asynchronous steps. They serve as the reverse geocode
	 * target, the POI search centre and the map centre passed to MorePositionMapActivity. The
	 * field is assigned only when both coordinates are present, so otherwise it keeps its earlier
	 * value.
	 */
	LatLonPoint point;

	// 根据车辆位置发起逆地理编码查询
	private void reverseGeocodePosition(DataStore ds) {
		// All three parts must be non-null before the field is updated. The query below is built
		// whether or not this branch ran.
		if (ds.getPosition() != null
				&& ds.getPosition().getLatitude() != null
				&& ds.getPosition().getLongitude() != null) {
			point = new LatLonPoint(ds.getPosition().getLatitude(), ds
					.getPosition().getLongitude());
		}
		// A new GeocodeSearch is created on every call. Because this fragment is its listener, the
		// answer arrives in onRegeocodeSearched.
		GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
		geocoderSearch.setOnGeocodeSearchListener(this);
		// The query searches a 200 m radius around point, in the GeocodeSearch.AMAP coordinate
		// system.
		RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
		// Returns at once. The result arrives later through onRegeocodeSearched, possibly after
		// the user has left the screen, which that callback checks.
		geocoderSearch.getFromLocationAsyn(query);

	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {

	}

	/**
	 * Place name derived from the latest reverse geocode result. onPoiSearched reads it into the
	 * "location" extra, so it reflects whichever geocode answer arrived last.
	 */
	String finalAddr;

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// A result code of 0 counts as success. Any other code shows the network toast and starts
		// no POI search. Nor does a result that arrives after the screen was left.
		if (getActivity() == null) {
			return;
		}
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				// Worked example: "Road 5 (Block A)" contains "(", so the split below gives ["Road
				// 5 ", "Block A)"]. The second part contains ")", which is removed to leave "Block
				// A".
				String addr = result.getRegeocodeAddress().getFormatAddress();
				if (addr.contains("(")) {
					// The backslashes are needed because split takes a regular expression, where a
					// bare "(" opens a group. Only the second part is kept, so "A(B)(C)" yields
					// "B".
					String[] parts = addr.split("\\(");
					if (parts[1].contains(")")) {
						// replace strips every ")" in that part, not just the last one.
						finalAddr = parts[1].replace(")", "");
						// The first two arguments, the keyword and the category, both come from
						// getArround(). The derived place name goes in as the third, city
						// argument.
						PoiSearch.Query query = new PoiSearch.Query(
								getArround(), getArround(),
								finalAddr);
						// This requests only page 0 of results, with 10 items per page.
						// onPoiSearched reads only this first page.
						query.setPageSize(10);
						query.setPageNum(0);
						PoiSearch poiSearch = new PoiSearch(getActivity(),
								query);
						// The search is limited to a circle of 10000 m, that is 10 km, around the
						// vehicle point.
						poiSearch.setBound(new SearchBound(point, 10000));

						poiSearch.setOnPoiSearchListener(this);
						poiSearch.searchPOIAsyn();
					} else {
						// An address such as "A(B" has an opening but no closing parenthesis after
						// it. It shows this toast and starts no search.
						ToastUtil.show("获取位置出错");
					}
				} else {
					// An address without "(" is used whole as the place name. The query is
					// otherwise identical to the one in the branch above.
					finalAddr = addr;
					PoiSearch.Query query = new PoiSearch.Query(
							getArround(), getArround(), addr);
					query.setPageSize(10);
					query.setPageNum(0);
					PoiSearch poiSearch = new PoiSearch(getActivity(), query);
					poiSearch.setBound(new SearchBound(point, 10000));

					poiSearch.setOnPoiSearchListener(this);
					poiSearch.searchPOIAsyn();
				}
			} else {
				// A successful code can still carry no formatted address. That case shows this
				// toast instead of searching.
				ToastUtil.show("没有获取到位置");
			}
		} else {
			ToastUtil.show("网络异常");
		}
	}

	/**
	 * Value used for both the keyword and the category of the POI query in onRegeocodeSearched.
	 * setArround is the only method in this class that writes it.
	 */
	private String around;

	private void setArround(String around) {
		this.around = around;
	}

	private String getArround() {
		return around;
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail item, int rCode) {

	}

	/**
	 * Opens the map with the first page of results, centred on point. A nonzero code shows the
	 * network toast. A null result, or one without its query, shows the error toast instead. A
	 * result that arrives after the screen was left is dropped.
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		if (getActivity() == null) {
			return;
		}
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// 取得搜索到的poiitems有多少页
				@SuppressWarnings("unused")
				int page = result.getPageCount();
				// This is the page selected by setPageNum(0), holding at most the 10 items set by
				// setPageSize.
				List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
				@SuppressWarnings("unused")
				List<SuggestionCity> suggestionCities = result
						.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的城市信息
				Intent intent = new Intent(getActivity(),
						MorePositionMapActivity.class);
				Bundle bundle = new Bundle();
				// The cast succeeds only if the List implementation returned is Serializable;
				// otherwise it throws ClassCastException before the map opens.
				bundle.putSerializable("list", (Serializable) poiItems);
				// StringBuilder.append(double) turns the coordinate into decimal text; for
				// example, 30.25 becomes "30.25". The map screen receives both coordinates as
				// strings, not numbers.
				bundle.putString("center_lat",
						new StringBuilder().append(point.getLatitude())
								.toString());
				bundle.putString("center_long",
						new StringBuilder().append(point.getLongitude())
								.toString());
				// This is the place name derived in onRegeocodeSearched. It is null if no geocode
				// result has set it.
				bundle.putString("location", finalAddr);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				ToastUtil.show("获取周边出错");
			}
		} else {
			ToastUtil.show("网络错误");
		}
	}
}
