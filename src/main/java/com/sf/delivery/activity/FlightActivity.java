/*
 * Lists the flights for the delivery bill's departure city and date, and returns the chosen one to
 * the caller. initViews reads the bill and date from the Intent, initData creates the adapter over
 * flightList, and afterViewCreated requests every flight in one page, which showFlights loads into
 * flightList. Typing filters on capacity name, and tapping a row puts a new FlightBean with its
 * route fields into the RESULT_OK data. Adding a flight opens FlightAddActivity with request code
 * 2, and the flight it returns is passed straight back as this screen's result.
 */
package com.sf.delivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import delivery.flightadd.contract.FlightView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.delivery.R;
import com.sf.delivery.adapter.FlightAdapter;
import com.sf.delivery.bean.DeliveryGoodsBean;
import com.sf.delivery.bean.FlightBean;
import com.sf.delivery.bean.FlightResponse;
import com.sf.delivery.presenter.FlightPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 航班 */
public class FlightActivity extends BaseActivity<FlightPresenter> implements
    FlightView {

  public EditText etSearch;
  public RecyclerView recyclerview;

  /**
   * flightList holds the full server result and filteredFlights is reused for each search; the
   * adapter shows one or the other.
   */
  public List<FlightBean> flightList = new ArrayList<>();
  public List<FlightBean> filteredFlights = new ArrayList<>();//过滤之后的航班
  public FlightAdapter adapter;
  public DeliveryGoodsBean deliveryGoodsBean;
  /**
   * Sent as versionDt in the query and forwarded unchanged to FlightAddActivity.
   */
  public String versionDate;//对应航班选择的日期
  /**
   * Flight returned by FlightAddActivity, held only to forward it.
   */
  public FlightBean selectedFlight;

  public void onViewClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_right) {
      finish();
    } else if (id == R.id.bt_add_flight) {
      Intent intent = new Intent(this, FlightAddActivity.class);
      intent.putExtra("mDeliveryGoodsBean", deliveryGoodsBean);
      intent.putExtra("mTurnFlightTimeStr", versionDate);


      // Request code 2 is the value onActivityResult checks for.
      startActivityForResult(intent,2);
    }
  }

  @Override
  public void afterViewCreated() {
    Map<String,Object> map=new HashMap<>();
    // Needs deliveryGoodsBean from the Intent; pageNum 1 with pageSize 10000 asks for the whole
    // list at once, which the local filter then searches.
    map.put("departCityCode",deliveryGoodsBean.getDepartCityCode());//出发城市编码
    map.put("versionDt",versionDate);//日期
    map.put("pageNum",1);
    map.put("pageSize",10000);
    presenter.queryFlights(map);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_flight;
  }

  @Override
  public void initViews() {
    if (getIntent() != null) {
      deliveryGoodsBean = (DeliveryGoodsBean) getIntent().getSerializableExtra("mDeliveryGoodsBean");
      versionDate = getIntent().getStringExtra("mTurnFlightTimeStr");
    }

  }

  @Override
  public void initListeners() {
    // adapter is created in initData, so that must have run before this.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        returnSelectedFlight(position);

      }
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The query is upper-cased but the names are not, so e.g. "cz3" is searched as "CZ3" and
        // matches "CZ3101".
        String input = charSequence.toString().trim();

        // Trimmed input means whitespace-only text counts as empty and restores the full
        // flightList.
        if (StringUtils.isNotEmpty(input)) {
          filteredFlights.clear();
          for (FlightBean flight : flightList) {
            if (flight.getCapacityName().contains(input.toUpperCase())) {
              filteredFlights.add(flight);
            }
          }
          adapter.setNewData(filteredFlights);
        } else {
          adapter.setNewData(flightList);
        }

      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  @Override
  public void initPresenter() {
    presenter = new FlightPresenter();
    getLifecycle().addObserver(presenter);
    super.initPresenter();
  }

  @Override
  public void initData() {
    etSearch.setHint(R.string.delivery_goods_capacity_name);
    // The adapter starts on flightList, the same list showFlights refills.
    adapter = new FlightAdapter(flightList);
    recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
    itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
    recyclerview.addItemDecoration(itemDecoration);
    adapter.bindToRecyclerView(recyclerview);

  }

  @Override
  public void showToast(final String msg) {
    CommonUtils.showToast(msg, Toast.LENGTH_SHORT);
  }

  @Override
  public void showFlights(FlightResponse response) {
    // Cleared and refilled in place; a null list from the response leaves it empty.
    flightList.clear();
    if (response.getList() != null) {
        flightList.addAll(response.getList());
    }

    adapter.setNewData(flightList);

  }

  /**
   * Reads from adapter.getData() so the position matches the rows on screen, filtered or not, and
   * copies only the route and stop fields into a new bean for the result.
   */
  public final void returnSelectedFlight(int position) {
    Intent intent = new Intent();
    FlightBean flightBean = new FlightBean();
    List<FlightBean> datas = adapter.getData();
    flightBean.setCapacityName(datas.get(position).getCapacityName());
    flightBean.setDepartCityName(datas.get(position).getDepartCityName());
    flightBean.setArriveCityName(datas.get(position).getArriveCityName());
    flightBean.setDepartCityCode(datas.get(position).getDepartCityCode());
    flightBean.setArriveCityCode(datas.get(position).getArriveCityCode());
    flightBean.setDepartThrLetterCode(datas.get(position).getDepartThrLetterCode());
    flightBean.setArriveThrLetterCode(datas.get(position).getArriveThrLetterCode());
    flightBean.setIsStop(datas.get(position).getIsStop());
    intent.putExtra("mFlightBean", flightBean);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from request 2 is handled; the flight is forwarded under the same
    // mFlightBean key and this screen closes as well.
    if (resultCode == Activity.RESULT_OK){
      if (requestCode == 2) {
        selectedFlight = (FlightBean) data.getSerializableExtra("mFlightBean");
        Intent intentOne = new Intent();
        intentOne.putExtra("mFlightBean",selectedFlight);
        setResult(Activity.RESULT_OK, intentOne);
        finish();

      }
    }
  }
}
