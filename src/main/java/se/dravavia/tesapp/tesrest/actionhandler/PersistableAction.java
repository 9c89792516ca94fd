/*
 * Stores an action's request as JSON in ActionData and rebuilds it from there, and allows two
 * retries instead of none.
 */
package se.dravavia.tesapp.tesrest.actionhandler;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

public abstract class PersistableAction<Response, Request> extends BaseAction<Response> {

    public Request mRequest;
    private Gson gson;

    public PersistableAction() {
        gson = TesServiceHandler.getPersistableGson();
    }

    /**
     * This works only when the concrete class extends PersistableAction directly with concrete
     * type arguments. Index 1 is the Request type.
     */
    private Type getDataType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }

    public void readFromData(ActionData data) {
        mRequest = gson.fromJson(data.getData(), getDataType());
        mDepartmentGuid = data.getDepartmentGuid();
    }

    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public int getMaxRetries() {
        return 2;
    }

    public void writeToData(ActionData actionData) {
        actionData.setData(gson.toJson(mRequest));
        actionData.setClassName(getClass().getName());
        actionData.setDepartmentGuid(mDepartmentGuid);
    }

}
