/*
 * Lets the user find a destination with AMap POI search and choose one to open in the SendMapCar
 * screen. On creation it reads a keyword, a PositionVO and a search type from the host activity's
 * intent. It then reverse-geocodes that position to learn the city, and the geocode callback
 * starts either a 30 km around-search or a keyword search. Typing in the autocomplete box also
 * starts keyword searches. Results arrive in onPoiSearched: a fresh search replaces the shared
 * poiItems list, while pages fetched when the list is scrolled to its end are appended. Tapping a
 * row saves it through HistoryNote and starts SendMapCar with the chosen PoiItem.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.dao.HistoryNote;
import ixlavik.zotye.app.android.entity.HistoryDestinationEntity;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.model.response.poi.PositionVO;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.SendMapCar;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SendToCarDestinaSearchFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener,TextWatcher,GeocodeSearch.OnGeocodeSearchListener{
	private View view;
	private ImageView send_to_car_back;
	private ImageView send_to_car_search;
	private AutoCompleteTextView searchKey;
	private ListView lv_search_all;
	/**
	 * Set only in onRegeocodeSearched and passed as the city of every keyword query, so it is null
	 * for any query made before the reverse geocode answers.
	 */
	private String mCurCity;
	private HistoryNote mHistoryNote;
	
	private PoiSearch poiSearch;
	/**
	 * Latest accepted result; nextButton reads its page count to decide whether another page
	 * exists.
	 */
	private PoiResult poiResult; // poi返回的结果
	private int currentPage = 0;// 当前页面，从0开始计数
	private int maxPage;
	/**
	 * The query in flight; onPoiSearched drops any result whose query does not equal this one, so
	 * a late reply to an earlier keystroke cannot overwrite newer results.
	 */
	private PoiSearch.Query query ;
	private GeocodeSearch geocoderSearch ;
	
    private List<Tip> listTip;// 输入提示
    private String hideAcode  = "";
	
    private List<HistoryDestinationEntity> historyDestinationList;// 加载历史访问纪录
	/**
	 * The single list the adapter shows; setPoiItem hands the adapter this same reference, so
	 * clearing or adding here and then notifying refreshes the view.
	 */
	private ArrayList<PoiItem> poiItems;
	private SimpleAdapter simpleAdapter;
	private String searchTitle;
	private String searchKeyword;
	private PositionVO position;
	/**
	 * Chosen after the reverse geocode: 0 runs an around-search, 1 runs a keyword search, any
	 * other value runs no search.
	 */
	private int type;
	/**
	 * True means the next accepted result starts a fresh list instead of extending the current
	 * one.
	 */
	private boolean mIsSearch;
	private String mSearchString;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	    view = inflater.inflate(R.layout.send_to_car_search, null);
        
	    mHistoryNote = new HistoryNote(getActivity());
	    
	    // getExtras returns null when the intent carries no extras, so the launching intent must
	    // include at least one extra or the next line fails.
	    Bundle extras = getActivity().getIntent().getExtras();
	    searchKeyword = extras.getString("searchKeyword");
	    position = (PositionVO) getActivity().getIntent().getSerializableExtra("position");
	    // Defaults to 0, so an intent without search_type gets the around-search.
	    type = getActivity().getIntent().getIntExtra("search_type", 0);
	    // Must run after position is read, because init starts the reverse geocode from it.
	    init();

	    
	    return view;
	}
	
	private void init(){
		searchKey = (AutoCompleteTextView) view.findViewById(R.id.send_to_car_txt);
		send_to_car_search = (ImageView) view.findViewById(R.id.send_to_car_search);
		send_to_car_back = (ImageView) view.findViewById(R.id.send_to_car_back);
		lv_search_all = (ListView) view.findViewById(R.id.lv_search_all);
		lv_search_all.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Requests the next page when scrolling stops with the last row in view, e.g. 30
				// rows loaded and last visible position 29 equals count minus one.
				if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition()==view.getCount()-1)
						) {
					nextButton();
				}
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				
			}
		});
	    // Created before any search is sent, so the search callbacks and onTextChanged always find
	    // a list to clear or fill.
	    poiItems = new ArrayList<PoiItem>();
	    	

	    // The reverse-geocode callback is what starts the first automatic search, so without both
	    // coordinates no automatic search runs and only a toast is shown.
	    if(position != null){
	        if(position.getLatitude()!=null &&position.getLongitude() != null){
	            getAddress(new LatLonPoint(position.getLatitude(),position.getLongitude()));
	        }else{
	            ToastUtil.show("没有定位到城市,请重试");
	        }
	    }else{
	        ToastUtil.show("没有定位到城市,请重试");
	    }
	    

	}

	/**
	 * 下一页poi搜索
	 */
	public void nextButton() {
	       // Does nothing until a search has been sent and a matching result accepted.
	       if (query != null && poiSearch != null && poiResult != null) {
	            // With 3 pages and currentPage 0, 2 > 0 so page 1 is requested; on page 2, 2 > 2
	            // fails and the no-result toast is shown. mIsSearch stays false, so the new page
	            // is appended.
	            if (poiResult.getPageCount() - 1 > currentPage) {
	                 showProgressDialog();
	                currentPage++;
	                query.setPageNum(currentPage);
	                poiSearch.searchPOIAsyn();
	            } else {
	                ToastUtil.show(R.string.no_result);
	            }
	       }
	}
	/**
	 * 周边POI
	 * 
	 * @param keyword
	 */
	protected void doPoiAroundSearchQuery(String keyword) {
	       searchTitle = "在当前位置搜索 " + keyword;
	       showProgressDialog();
	       currentPage = 0;
	       mIsSearch = true;
	       // Empty type and city; the area is limited by the bound set below instead.
	       query = new PoiSearch.Query(keyword, "", "");
	       query.setPageSize(20);
	       query.setPageNum(currentPage);
	       if(position != null){
	           Double cLat = position.getLatitude();
	           Double cLng = position.getLongitude();

	           
	           // The search is abandoned here only when both coordinates are null.
	           if(cLat == null && cLng == null){
	               dismissProgressDialog();
	               ToastUtil.show("无车辆位置，请重进该页面。");
	               return;
	           }
	           LatLonPoint lp = new LatLonPoint(cLat,cLng);
	           poiSearch = new PoiSearch(getActivity(), query);
	           poiSearch.setOnPoiSearchListener(this);
	           // Limits results to a 30000 metre circle around the position; the last argument is
	           // passed as true.
	           poiSearch.setBound(new PoiSearch.SearchBound(lp, 30000, true));
	           poiSearch.searchPOIAsyn();
	       }else{
               dismissProgressDialog();
	           ToastUtil.show("无车辆位置，请重进该页面。");
	       }
	}
	
	
	public void getAddress(final LatLonPoint latLonPoint){
		// A new GeocodeSearch is made on each call; the answer arrives in onRegeocodeSearched.
		geocoderSearch = new GeocodeSearch(getActivity());
	    geocoderSearch.setOnGeocodeSearchListener(this);
	    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,  GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
	    geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The watcher is added before the initial keyword is set below, so that setText fires
		// onTextChanged and starts a keyword search at once, possibly before mCurCity is known.
		searchKey.addTextChangedListener(SendToCarDestinaSearchFragment.this);// 添加文本输入框监听事件
        searchKey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listTip != null && listTip.size()>0) {
					Tip tip = listTip.get(position);
					searchKey.setText(tip
							.getName());
					// Keeps the chosen tip's area code next to the text it put in the box.
					hideAcode = tip.getAdcode();
				}
			}
		});
        if(!StringUtil.isNullOrEmpty(searchKeyword)){
        	searchKey.setText(searchKeyword);
        }
        
        
		send_to_car_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().finish();
				
			}
		});
		
		 send_to_car_search.setOnClickListener(new View.OnClickListener() {
             
             @Override
             public void onClick(View v) {
             	if(!StringUtil.isNullOrEmpty(searchKey.getText().toString())){
             		 // The text is trimmed only after the emptiness check.
             		 doKeywordSearchQuery(searchKey.getText().toString().trim());  
             	}else{
             		ToastUtil.show("请填写查找内容");
             	}
             }
         });
	}
	/**
	 * Converts POIs into history entities whose address reads province-city-district; for example,
	 * province "A", empty city and district "B" give "A-B". With an empty province but a city
	 * present, the text starts with "-".
	 */
	private List<HistoryDestinationEntity> poiItemToDestinationEntity(ArrayList<PoiItem> poiItems){
		List<HistoryDestinationEntity> list = new ArrayList<HistoryDestinationEntity>();
		for (PoiItem poiItem : poiItems) {
			StringBuffer sb = new StringBuffer();
			if(!StringUtil.isNullOrEmpty(poiItem.getProvinceName())){
				sb.append(poiItem.getProvinceName());
			}
			if(!StringUtil.isNullOrEmpty(poiItem.getCityName())){
				sb.append("-"+poiItem.getCityName());
			}
			if(!StringUtil.isNullOrEmpty(poiItem.getAdName())){
				sb.append("-"+poiItem.getAdName());
				
			}
			HistoryDestinationEntity hde = new HistoryDestinationEntity(poiItem.getTitle(), sb.toString(), poiItem.getPoiId());
			Log.e("test", ""+poiItem.getLatLonPoint());
			ToastUtil.show(""+poiItem.getLatLonPoint());
			list.add(hde);
		}
		return list;
	}
	@Override
	public void sendRequest() {
		super.sendRequest();
	}
    @Override
    public void onResume() {
        super.onResume();
    }
	@Override
	public void update(Observable observable, Object data) {
        super.update(observable, data);
        Log.i("Main", "receive update notification");
        super.update(observable, data);
        // A DataStore notification without TransferData closes the activity. For TransferData the
        // switch has only a default branch, so nothing else happens.
        if (observable instanceof DataStore) {
            if (data == null || !(data instanceof DataStore.TransferData)) {
                getActivity().finish();
                return;
            }
            DataStore.TransferData tData = (DataStore.TransferData) data;
            DataStore dataStore = (DataStore) observable;
            switch (tData.type) {
            default:
                break;
            }
        }
	}

	@Override
	public void afterTextChanged(Editable s) {
       
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Runs before each edit, so the first result after any text change replaces the list
		// rather than adding to it.
		mIsSearch = true;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		mSearchString = s.toString();
		Log.e("SendToCarDestinaSearchFragment", "onTextChanged "+mSearchString);
		// Clearing the box empties the list and makes sure an adapter exists, so the list view
		// shows nothing instead of old results.
		if(TextUtils.isEmpty(mSearchString)){
			poiItems.clear();
			if(simpleAdapter == null){
				simpleAdapter = new SimpleAdapter(getActivity(), position);
				lv_search_all.setAdapter(simpleAdapter);
			}
		    simpleAdapter.setPoiItem(poiItems);
		    simpleAdapter.notifyDataSetChanged();
		}else{
			// Every non-empty change sends a new keyword search. Replies to older text are dropped
			// by the query check in onPoiSearched.
			doKeywordSearchQuery(mSearchString.trim());  
		}
		
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail item, int rCode) {
		
	}

	/**
	 * poi没有搜索到数据，会返回一些推荐城市的信息
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
	       // An rCode of 0 is treated as success; any other code shows the network-error toast.
	       if (rCode == 0) {
	           if (result != null && result.getQuery() != null) {// 搜索poi的结果
	               if (result.getQuery().equals(query)) {// 是否是同一条
	                   poiResult = result;
	                   int resultPages = poiResult.getPageCount();
	                   Log.v("test", "搜索到页数 = " + resultPages);
	                   ArrayList<PoiItem> pagePoiItems = poiResult.getPois();
	                   List<SuggestionCity> suggestionCities = poiResult
	                           .getSearchSuggestionCitys();
						// mIsSearch is set by every new search, so its first result replaces the
						// list. Next-page results keep the same query with mIsSearch false, so they
						// are appended.
						if (mIsSearch) {
							// 表示搜索框有变化，则需要重新搜索，因此原来的数据集合要清空
							mIsSearch = false;
							poiItems.clear();
						}else{
					    	Log.e("SendToCarDestinaSearchFragment", "不用清空集合");
						}
	                   // An empty page shows either the suggested-city toast or the no-result
	                   // toast. On a fresh search the list has already been cleared at this point.
	                   if (pagePoiItems != null && pagePoiItems.size() > 0) {
	                       if(simpleAdapter == null){
	                           simpleAdapter = new SimpleAdapter(getActivity(), position);
	                           lv_search_all.setAdapter(simpleAdapter);
	                       }
	                       poiItems.addAll(pagePoiItems);
	                       simpleAdapter.setPoiItem(poiItems);
	                       simpleAdapter.notifyDataSetChanged();
	                   } else if (suggestionCities != null
	                              && suggestionCities.size() > 0) {    //搜索提示城市
	                    showSuggestCity(suggestionCities);
	                   } else {
	                       ToastUtil.show(R.string.no_result);// 都没搜索到
	                   }
	               }
	           } else {
	               ToastUtil.show(R.string.no_result);
	           }
	       } else {
	           ToastUtil.show(R.string.error_network);
	       }
	       // Reached on every outcome, including a dropped stale result, so the progress dialog is
	       // dismissed once per callback.
	       dismissProgressDialog();
	}
	
	private void showSuggestCity(List<SuggestionCity> cities) {
	       // The suggested cities are not shown; the user only sees the no-result toast.
	       ToastUtil.show(getString(R.string.no_result));
	    
	}
	
	protected void doKeywordSearchQuery(String keywordSearchStr) {
	       searchTitle = keywordSearchStr;
	       showProgressDialog();// 显示进度框
	       currentPage = 0;
	       mIsSearch = true;
	       query = new PoiSearch.Query(keywordSearchStr,
	               "", mCurCity);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
	       // Pages of 30, whereas around-searches use pages of 20; nextButton reuses the same
	       // query, so later pages keep this size.
	       query.setPageSize(30);// 设置每页最多返回多少条poiitem
	       query.setPageNum(currentPage);// 设置查第一页

	       poiSearch = new PoiSearch(getActivity(), query);
	       poiSearch.setOnPoiSearchListener(this);
	       poiSearch.searchPOIAsyn();
	}
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		if (rCode == 0) {
	           if (result != null && result.getRegeocodeAddress() != null
	                  && result.getRegeocodeAddress().getFormatAddress() != null) {
	        	  // The city is taken only when a formatted address came back; otherwise no
	        	  // automatic search is started.
	        	  mCurCity = result.getRegeocodeAddress().getCity();
	        	  if(type == 0){
	        	      doPoiAroundSearchQuery(searchKeyword);
	        	  }else if (type == 1) {
	        		  doKeywordSearchQuery(searchKeyword);  
				}else{
					Log.e("SendToCarDestinaSearchFragment", "不需要搜索");
				}
	           }
	        }
		
	}
	
	
	
	  /**
	   * Inner, not static, so row clicks can reach the fragment's mHistoryNote. The fragment uses
	   * the (Context, PositionVO) constructor and supplies rows later through setPoiItem.
	   */
	  class SimpleAdapter extends BaseAdapter {
	        private ArrayList<PoiItem> poiItems;
	        private Context mContext;
	        private PositionVO position;
	        public SimpleAdapter(ArrayList<PoiItem> poiItems, Context mContext) {
	               super();
	               this.poiItems = poiItems;
	               this.mContext = mContext;
	        }
	        
	        public SimpleAdapter(Context mContext, PositionVO position) {
	            super();
	            this.mContext = mContext;
	            this.position = position;
	        }

	        public void setPoiItem(ArrayList<PoiItem> poiItems){
	            this.poiItems = poiItems;
	        }
	        public int getCount() {
	               // Reports 0 rows until setPoiItem has given it a list.
	               return poiItems == null ? 0 : poiItems.size();
	        }

	        public Object getItem(int position) {
	               return poiItems.get(position);
	        }

	        public long getItemId(int position) {
	               // Every row reports id 0.
	               return 0;
	        }
	        public void cacelAll(){
	               notifyDataSetChanged();
	        }
	        public View getView(int position, View convertView, ViewGroup parent) {
	               if (convertView==null) {
	                    // A recycled row view is reused and all its fields are rewritten below, so
	                    // no text from an earlier POI stays on screen.
	                    convertView = View.inflate(mContext, R.layout.park_category_item, null);
	               }
	               TextView title = ((TextView) convertView.findViewById(R.id.tv_name));
	               final TextView tv_addrsss = ((TextView) convertView.findViewById(R.id.tv_addrsss));
	               final PoiItem model = poiItems.get(position);
	               View rl_car_park1 = ((View) convertView.findViewById(R.id.rl_car_park1));
	               title.setText(model.getTitle());
	                   // Uses the same province-city-district format as
	                   // poiItemToDestinationEntity, and the click handler below reads it back
	                   // from the TextView.
	                   StringBuffer sb = new StringBuffer();
						if(!StringUtil.isNullOrEmpty(model.getProvinceName())){
							sb.append(model.getProvinceName());
						}
						if(!StringUtil.isNullOrEmpty(model.getCityName())){
							sb.append("-"+model.getCityName());
						}
						if(!StringUtil.isNullOrEmpty(model.getAdName())){
							sb.append("-"+model.getAdName());
						}
	               tv_addrsss.setText(sb.toString());
	               rl_car_park1.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                           // Saves the destination with its coordinates as strings and the current
                           // time. model.getLatLonPoint must be non-null here.
                           mHistoryNote.inserthistorynote(new Destination(model.getTitle(),tv_addrsss.getText().toString(),model.getTel(),String.valueOf(model.getLatLonPoint().getLatitude()),
                                   String.valueOf(model.getLatLonPoint().getLongitude()), DateUtil.getCurrentLongTime()));
                           Intent intent = new Intent(mContext, SendMapCar.class);
                           Bundle bundle = new Bundle();
                           // PoiItem is Parcelable, so SendMapCar receives the whole POI in the
                           // bundle, with mBoo set to false.
                           bundle.putParcelable("poiItem", model);
                           bundle.putBoolean("mBoo", false);
                           // The car position is added only when this fragment received one, so
                           // SendMapCar may get a bundle without it.
                           if(SimpleAdapter.this.position != null){
                               bundle.putSerializable("position", SimpleAdapter.this.position);
                           }
                           intent.putExtras(bundle);
                           mContext.startActivity(intent);
                        }
                    });
	               return convertView;
	        }
	 }

}
