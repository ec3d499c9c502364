/*
 * Persists the logged-in user as one Gson JSON string under the key user_info, in a private
 * SharedPreferences file named LoginAccountInfo. Access goes through a lazily created,
 * process-wide singleton. save overwrites the stored user, load parses it back, and logout empties
 * the file.
 */
package com.synenix.ljyznbg.smartcampus.accountinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.synenix.ljyznbg.base.MyApplication;
import com.synenix.ljyznbg.smartcampus.model.UserModel;
import com.google.gson.Gson;

public class LoginAccountInfo {

    private Gson mGson;

    private static LoginAccountInfo instance;

    /**
     * synchronized keeps two threads from each creating their own instance on first access.
     */
    public static synchronized LoginAccountInfo getInstance() {
        if (instance == null) {
            instance = new LoginAccountInfo();
        }

        return instance;
    }

    private LoginAccountInfo() {
        mGson = new Gson();
    }

    public void save(UserModel.Info info) {
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("LoginAccountInfo", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_info", mGson.toJson(info));
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // load right after sees the new user.
        editor.apply();
    }

    public UserModel.Info load() {
        SharedPreferences preferences = MyApplication.getContext().getApplicationContext().getSharedPreferences("LoginAccountInfo", Context.MODE_PRIVATE);
        String userJson = preferences.getString("user_info", "");
        // With nothing stored, the empty default makes Gson return null, so callers must handle a
        // missing user.
        return mGson.fromJson(userJson, UserModel.Info.class);
    }

    public void logout() {
        SharedPreferences preferences = MyApplication.getContext().getApplicationContext().getSharedPreferences("LoginAccountInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear removes every key in this preferences file, not only user_info.
        editor.clear();
        editor.apply();
    }

}
