/*
 * Parses profileValue as either a QueryConfig or a list of Gold, with a new Gson for each call.
 */
package com.jalrabex.task.api.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One setting of the app: profileValue holds its JSON text.
 */
public class QueryConfigRes {
    public String profileKey;
    public String profileValue;

    public QueryConfig toQueryConfig() {
        // Gson returns null for null or empty JSON text, and leaves fields that are absent from
        // the JSON as null.
        return new Gson().fromJson(profileValue, QueryConfig.class);
    }

    public List<Gold> toGoldList() {
        // The anonymous TypeToken subclass keeps the List<Gold> element type, which a plain
        // List.class would lose, so the elements come back as Gold rather than as maps.
        return new Gson().fromJson(profileValue, new TypeToken<List<Gold>>() {
        }.getType());
    }

    public static class QueryConfig {
        public String goldRate;
        public String lookAdNum;
        public String taskUrl;
        public String withdrawRuleUrl;
    }

    public static class Gold {
        public String type;
        public String num;
        public String gold;
    }
}
