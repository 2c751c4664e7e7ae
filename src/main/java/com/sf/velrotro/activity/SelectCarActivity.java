/*
 * Lists vehicles from the presenter's car query and lets the user narrow them by plate text. When
 * a supplier or a thrLetterCode was passed in, it also returns the tapped vehicle's plate to the
 * caller. initViews reads the extras and binds the adapter to allCars, and onResume calls loadCars
 * on every resume. The answer arrives in showCar, which assigns sort keys, sorts allCars and shows
 * it. The search watcher swaps the adapter between allCars and filteredCars and records the choice
 * in filtering, which item clicks use to map a position back to a car.
 */
package com.sf.velrotro.activity;

import app.ui.base.BasePresenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.common.StringUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.wellezo.sort.CarSortComparator;
import app.velrotro.ui.CarItemListener;
import ralmevo.view.CarDriverSelectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sf.baselib.mvp.BaseActivity;
import com.sf.velrotro.R;
import com.sf.velrotro.adapter.CarAdapter;
import com.sf.velrotro.bean.CarBean;
import com.sf.velrotro.bean.CarResponse;
import com.sf.velrotro.bean.DeliveryDriverCarBean;
import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;
import com.sf.velrotro.presenter.OfficerSelectPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarActivity extends BaseActivity<OfficerSelectPresenter> implements CarDriverSelectView {
  public TextView tvTitle;
  public CarAdapter carAdapter;
  public EditText searchEdit;
  /**
   * This is -1 when the intent has no supplierId; that value means no supplier filter and,
   * together with an empty thrLetterCode, no item selection.
   */
  public long supplierId;
  public String thrLetterCode;
  public List<CarBean> allCars = new ArrayList<CarBean>();
  public List<CarBean> filteredCars = new ArrayList<CarBean>();
  /**
   * True while the adapter shows filteredCars, false while it shows allCars.
   */
  public boolean filtering;
  public CarSortComparator pinyinComparator;
  public RecyclerView recyclerview;

  @Override
  public int getLayoutId() {
    return R.layout.activity_select_car;
  }

  public void readIntent() {
      supplierId = getIntent().getLongExtra("supplierId", -1);
      thrLetterCode = getIntent().getStringExtra("thrLetterCode");
      pinyinComparator = new CarSortComparator();
  }

  @Override
  public void initListeners() {
      // Without a supplier or code, no item listener is set here, so tapping a car returns
      // nothing.
      if(supplierId != -1 || StringUtils.isNotEmpty(thrLetterCode)) {
          carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  Intent intent = new Intent();
                  DeliveryDriverCarBean deliveryDriverCarBean = new DeliveryDriverCarBean();
                  // position indexes whichever list the adapter currently shows, which filtering
                  // records.
                  if(filtering) {
                      deliveryDriverCarBean.setVehiclePlate(filteredCars.get(position).getVehiclePlate());
                  } else {
                      deliveryDriverCarBean.setVehiclePlate(allCars.get(position).getVehiclePlate());
                  }
                  // Only the plate is filled into the returned bean.
                  intent.putExtra("mDeliveryDriverCarBean", deliveryDriverCarBean);
                  setResult(RESULT_OK, intent);
                  finish();
              }
          });
      }

      searchEdit.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void afterTextChanged(Editable editable) {
              String keyword = editable.toString();
              // Matching is a case-sensitive substring test on the plate, so "12" keeps "A123" and
              // "B912". Cars without a plate never match, and clearing the text restores allCars.
              if(StringUtils.isNotEmpty(keyword)) {
                  filteredCars.clear();
                  for(CarBean carBean : allCars) {
                      if(StringUtils.isNotEmpty(carBean.getVehiclePlate()) && carBean.getVehiclePlate().contains(keyword)) {
                          filteredCars.add(carBean);
                      }
                  }
                  carAdapter.setNewData(filteredCars);
                  filtering = true;
              } else {
                  carAdapter.setNewData(allCars);
                  filtering = false;
              }
          }
      });
  }

  public void createPresenter() {
      presenter = new OfficerSelectPresenter();
      getLifecycle().addObserver(presenter);
  }

  @Override
  public void initViews() {
      readIntent();
      createPresenter();
      tvTitle.setText(R.string.short_velrotro_my_car);
      allCars.clear();
      carAdapter = new CarAdapter(allCars);
      recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
      itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_devider));
      recyclerview.addItemDecoration(itemDecoration);
      // Item action events go to a helper that holds this activity.
      carAdapter.setActionListener(new CarItemListener(this));
      carAdapter.bindToRecyclerView(recyclerview);
  }

  /**
   * Back finishes the screen. bt_add opens AddCarActivity without waiting for a result, and the
   * list reloads through onResume on return.
   */
  public void onViewClicked(View view) {
      int id = view.getId();
      if (id == R.id.ll_back) {
              finish();
      } else if (id == R.id.bt_add) {
              Intent intent = new Intent(this, AddCarActivity.class);
              startActivity(intent);
      }
  }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        CommonUtils.showToast(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDrivers(List<DriverBean> drivers){

    }

    @Override
    public void showFlights(List<FlightGroupBean> flights){

    }

    public final void loadCars() {
        Map<String, Object> params = new HashMap<>();
        // A single page of up to 10000 cars is requested, so no paging follows. The supplier id
        // goes as a one-element array, and each filter is added only when it is set.
        params.put("pageSize", 10000);
        params.put("pageNum", 1);
        if(supplierId != -1) {
            params.put("supplierIds", new long[]{supplierId});
        }
        if(StringUtils.isNotEmpty(thrLetterCode)) {
            params.put("thrLetterCode", thrLetterCode);
        }
        presenter.queryCar(params);
    }

    /**
     * Reloads the list, then shows a fixed success toast.
     */
    @Override
    public void showEmpty() {
        loadCars();
        CommonUtils.showSuccessToast("删除成功");
    }

    /**
     * Reloading here covers the first start and every return to this screen, for example from
     * AddCarActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCars();
    }

    @Override
    public void showCar(CarResponse carResponse) {
        // The previous cars are dropped before the new list is keyed and added.
        allCars.clear();
        List<CarBean> carList = carResponse.getList();
        for (int i = 0; i < carList.size(); i++) {
            // Plates that are missing or shorter than two characters sort under "#". Two leading
            // characters that match plateProvincePattern become the sort key; anything else sorts
            // under "#".
            String plate = carList.get(i).getVehiclePlate();
            String preString = plate != null && plate.length() >= 2 ? plate.substring(0,2) : null;
            boolean isLetterStr = preString != null && StringUtils.plateProvincePattern.matcher(preString).matches();
            if(isLetterStr){
                carList.get(i).setSortLetters(preString);
            }else {
                carList.get(i).setSortLetters("#");
            }
        }
        allCars.addAll(carList);
        // Sorting uses the keys set above through CarSortComparator. filtering is reset because
        // the adapter now shows allCars, even if search text remains.
        Collections.sort(allCars, pinyinComparator);
        carAdapter.setNewData(allCars);
        filtering = false;
    }

    /**
     * Exposes the presenter, typed as BasePresenter, to code outside the activity.
     */
    public static BasePresenter getPresenter(SelectCarActivity activity) {
        return activity.presenter;
    }

    /**
     * Driver add and delete results need no action on this car screen.
     */
    @Override
    public void onDriverAdded() {

    }

    @Override
    public void onDriversDeleted() {

    }
}
