/*
 * Turns a failed request's JSON body and status code into view-model state: it picks the message
 * to show, posts it to errorMessage and clears the loading flag. A 400 status is parsed as a
 * ResponseBaseDTO, while other codes are read from the body's message field.
 */
package app.webview;

import com.pririnex.daldazo.models.ResponseBaseDTO;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import org.json.JSONObject;

import kotlin.Unit;

public final class ReportErrorCallback extends Lambda implements Function2 {
    public final WebAppViewModel viewModel;

    public ReportErrorCallback(WebAppViewModel webAppViewModel) {
        super(2);
        this.viewModel = webAppViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(jSONObject, "error");
        String.valueOf(intValue);
        String str;
        // Any status except 400 reads "message" straight from the JSON; if the key is missing
        // getString throws, and the exception's own text is posted instead.
        if (intValue != 400) {
            try {
                str = jSONObject.getString("message");
                String message = str == null ? "Something went wrong" : str;
                this.viewModel.loading.postValue(false);
                this.viewModel.errorMessage.postValue(message);
            } catch (Exception e) {
                this.viewModel.errorMessage.postValue(String.valueOf(e.getMessage()));
                this.viewModel.loading.postValue(false);
            }
            return Unit.INSTANCE;
        }
        str = ((ResponseBaseDTO) new Gson().fromJson(jSONObject.toString(), ResponseBaseDTO.class)).getMessage();
        this.viewModel.errorMessage.postValue(str);
        this.viewModel.loading.postValue(false);
        return Unit.INSTANCE;
    }
}
