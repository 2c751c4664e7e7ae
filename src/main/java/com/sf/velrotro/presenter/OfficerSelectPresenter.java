/*
 * Drives a selection screen for flight groups, drivers and cars by sending requests through the
 * model's API and reporting the outcome to the attached view. Every public request method follows
 * the same order: it shows loading on the view, builds a call from the model's API object, and
 * passes that call to AppInitializer.request with the model's tag. In the callback it hides
 * loading and then either passes on the result, signals completion, or shows the error message.
 * The model comes from createModel, and the ON_DESTROY hook detaches the presenter.
 */
package com.sf.velrotro.presenter;

import com.sf.velrotro.bean.DriverBean;
import com.sf.velrotro.bean.FlightGroupBean;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.http.AppInitializer;
import app.net.callback.ResultCallback;
import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.wellezo.api.CarDriverApi;
import ralmevo.view.AddressView;
import ralmevo.view.CarDriverSelectView;
import app.wellezo.service.CarDriverApiProvider;

import com.sf.baselib.http.request.RequestErrorType;
import com.sf.baselib.http.response.TcpResponse;
import com.sf.velrotro.bean.AddCarRequest;
import com.sf.velrotro.bean.AddDriverRequest;
import com.sf.velrotro.bean.CarResponse;

import java.util.List;
import java.util.Map;

public class OfficerSelectPresenter extends BasePresenter<CarDriverApiProvider, CarDriverSelectView> implements AddressView {
    /**
     * Supplies the provider that every request method below reads through this.model, so it has to
     * run before any of them is called.
     */
    @Override
    public void createModel() {
        this.model = new CarDriverApiProvider();
    }

    /**
     * Loads the flight groups the user is authorized for and passes the response's result list to
     * showFlights. A view must be attached when this runs, because showLoading is called on it
     * without a null check.
     */
    public void queryOfficers() {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        // The model is read through a BaseModel reference so that its tag and its data field can
        // be used. The data field is cast to CarDriverApi to build the request, and the tag is
        // passed to AppInitializer.request alongside the call.
        AppInitializer.request(baseModel.tag, ((CarDriverApi) baseModel.data).getAuthorizedFlightGroups(), new ResultCallback<TcpResponse<List<FlightGroupBean>>>() {
            @Override
            public void onSuccess(TcpResponse<List<FlightGroupBean>> officerSelectResponse) {
                // The null check drops the response if the view is null by the time the request
                // returns; otherwise loading is hidden before the list is shown.
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    ((CarDriverSelectView) OfficerSelectPresenter.this.view).showFlights(officerSelectResponse.result);
                }
            }

            @Override
            public void onError(TcpResponse<List<FlightGroupBean>> officerSelectResponse, RequestErrorType errorType, String msg, int code) {
                // On failure only the message string reaches the view; errorType and code are not
                // used.
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Same flow as queryOfficers, but the caller's map is forwarded unchanged to
     * findAuthorizedDrivers and the resulting driver list goes to showDrivers.
     */
    public void queryDriverList(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((CarDriverApi) baseModel.data).findAuthorizedDrivers(requestParams), new ResultCallback<TcpResponse<List<DriverBean>>>() {
            @Override
            public void onSuccess(TcpResponse<List<DriverBean>> driverSelectResponse) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    ((CarDriverSelectView) OfficerSelectPresenter.this.view).showDrivers(driverSelectResponse.result);
                }
            }

            @Override
            public void onError(TcpResponse<List<DriverBean>> driverSelectResponse, RequestErrorType errorType, String msg, int code) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Fetches car info with the caller's map and hands the single CarResponse result to showCar.
     */
    public void queryCar(Map<String, Object> requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((CarDriverApi) baseModel.data).queryCarInfo(requestParams), new ResultCallback<TcpResponse<CarResponse>>() {
            @Override
            public void onSuccess(TcpResponse<CarResponse> carResponse) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showCar(carResponse.result);
                }
            }

            @Override
            public void onError(TcpResponse<CarResponse> carResponse, RequestErrorType errorType, String msg, int code) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showError(msg);
                }
            }
        });
    }

    /**
     * Runs when the lifecycle this presenter observes reaches ON_DESTROY, and calls detach from
     * the base presenter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        detach();
    }

    /**
     * Sends the string map to the API's deleteCar call. On success the view is told to show its
     * empty state and receives no result data.
     */
    public void updateOfficer(Map<String, String> requestParam) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        // The raw TcpResponse type is used because no result body is read here; only success or
        // failure decides what the view is told.
        AppInitializer.request(baseModel.tag, ((CarDriverApi) baseModel.data).deleteCar(requestParam), new ResultCallback<TcpResponse>() {
            @Override
            public void onError(TcpResponse driverDeleteResponse, RequestErrorType errorType, String msg, int code) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showError(msg);
                }
            }

            @Override
            public void onSuccess(TcpResponse driverDeleteResponse) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showEmpty();
                }
            }
        });
    }

    /**
     * Sends the string map to deleteDriver and, on success, calls onDriversDeleted; the response
     * body is not read.
     */
    public void deleteOfficer(Map<String, String> requestParam) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((CarDriverApi) baseModel.data).deleteDriver(requestParam), new ResultCallback<TcpResponse>() {
            @Override
            public void onError(TcpResponse driverDeleteResponse, RequestErrorType errorType, String msg, int code) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showError(msg);
                }
            }

            @Override
            public void onSuccess(TcpResponse driverDeleteResponse) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.onDriversDeleted();
                }
            }
        });
    }

    /**
     * Posts an AddCarRequest object rather than a map, and success only triggers onRefreshComplete
     * on the view.
     */
    public void addCar(AddCarRequest requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((CarDriverApi) baseModel.data).addCar(requestParams), new ResultCallback<TcpResponse>() {
            @Override
            public void onError(TcpResponse driverAddResponse, RequestErrorType errorType, String msg, int code) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showError(msg);
                }
            }

            @Override
            public void onSuccess(TcpResponse driverAddResponse) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Posts an AddDriverRequest. Success calls onDriverAdded and failure shows the message, and in
     * both cases loading is hidden first.
     */
    public void addDriver(AddDriverRequest requestParams) {
        this.view.showLoading();
        BaseModel baseModel = this.model;
        AppInitializer.request(baseModel.tag, ((CarDriverApi) baseModel.data).addDriver(requestParams), new ResultCallback<TcpResponse>() {
            @Override
            public void onError(TcpResponse driverAddResponse, RequestErrorType errorType, String msg, int code) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.showError(msg);
                }
            }

            @Override
            public void onSuccess(TcpResponse driverAddResponse) {
                if (OfficerSelectPresenter.this.view != null) {
                    OfficerSelectPresenter.this.view.hideLoading();
                    OfficerSelectPresenter.this.view.onDriverAdded();
                }
            }
        });
    }
}
