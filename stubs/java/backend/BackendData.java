/*
 * Data and answers of the backend stand-in (BackendServer): the seed (stubs/resources/backend/seed.json,
 * read with Gson) held in memory, changed by the app (passwords, read flags) while the server runs.
 * Every answer is computed from it and the request.
 *
 * Decisions:
 * - A user's upper-case keys are the LoginBean fields sent by mhapp/Login; lower-case keys (mm, the
 *   password; departId; messages; tasks) stay on the server.
 * - Pages hold PAGE_SIZE rows; "nextpage" counts from 1 (missing means 1); a page past the end is empty.
 * - progress is the completed share in percent with one decimal and no sign: 5 of 12 gives "41.7",
 *   none gives "0.0".
 * - Department "0" is the school-wide entry, first in statistics/specialty/list; a missing, empty or
 *   "null" departId means "0". statistics/home lists the items that have tasks in that department
 *   (every item for "0"); statistics/item/list shows the item's tasks in that department (every one
 *   for "0", missing or "null"). The "type" parameter is read by no answer: the seed holds one kind of
 *   figures.
 * - queryTjList lists every department's figures, or for a role containing "03" only the user's own.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

class BackendData {

    static final int PAGE_SIZE = 5;
    private static final String[] TASK_STATES = {"待处理", "进行中", "已完成"};

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject mSeed;

    BackendData(JsonObject seed) {
        mSeed = seed;
    }

    /** The seed from the classpath (/backend/seed.json). */
    static JsonObject loadSeed() throws IOException {
        InputStream in = BackendData.class.getResourceAsStream("/backend/seed.json");
        try (Reader reader = new InputStreamReader(in, UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** HOST mhapp/...: {"status":..., "result" or "error"}; null for an unknown name. */
    synchronized String mhapp(String name, Map<String, String> params) {
        JsonObject user = find(mSeed.getAsJsonArray("users"), "YHDM", params.get("yhdm"));
        JsonObject result = new JsonObject();
        switch (name) {
            case "Login":
                if (user == null || !user.get("mm").getAsString().equals(params.get("mm"))) {
                    return status(300, "用户名或密码错误", null);
                }
                for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
                    if (entry.getKey().equals(entry.getKey().toUpperCase(Locale.ROOT))) {
                        result.add(entry.getKey(), entry.getValue());
                    }
                }
                return status(200, null, result);
            case "updatePass":
                if (user == null) {
                    return status(300, "用户不存在", null);
                }
                if (!user.get("mm").getAsString().equals(params.get("ymm"))) {
                    return status(301, "原密码错误", null);
                }
                if (params.get("xmm") == null || params.get("xmm").isEmpty()) {
                    return status(300, "新密码不能为空", null);
                }
                user.addProperty("mm", params.get("xmm"));
                return status(200, null, null);
            case "queryInform":
                if (user == null) {
                    return status(300, "用户不存在", null);
                }
                String tszt = params.getOrDefault("tszt", "");
                JsonArray list = new JsonArray();
                int unread = 0;
                for (JsonElement message : user.getAsJsonArray("messages")) {
                    String state = message.getAsJsonObject().get("TSZT").getAsString();
                    if (state.equals("2")) {
                        unread++;
                    }
                    if (tszt.isEmpty() || tszt.equals(state)) {
                        list.add(message);
                    }
                }
                result.add("userentity", list);
                result.addProperty("unread", String.valueOf(unread));
                return status(200, null, result);
            case "updateInFormState":
                JsonObject message = user == null ? null
                        : find(user.getAsJsonArray("messages"), "TSID", params.get("tsid"));
                if (message == null) {
                    return status(404, "消息不存在", null);
                }
                message.addProperty("TSZT", "1");
                return status(200, null, null);
            default:
                return null;
        }
    }

    /** HOST2 inconmh/api/...: {"code":"200","data":...} or {"code":...,"msg":...}; null for an unknown name of a known user. */
    synchronized String api(String name, Map<String, String> params) {
        JsonObject user = find(mSeed.getAsJsonArray("users"), "YHDM", params.get("yhdm"));
        if (user == null) {
            return code("203", "登录已失效", null);
        }
        try {
            JsonObject data = new JsonObject();
            JsonArray tasks = user.getAsJsonArray("tasks");
            switch (name) {
                case "task/info":
                    int[] sums = new int[3];
                    for (JsonElement task : tasks) {
                        int state = task.getAsJsonObject().get("status").getAsInt();
                        if (state >= 0 && state < sums.length) {
                            sums[state]++;
                        }
                    }
                    data.addProperty("todoSum", sums[0]);
                    data.addProperty("ongoingSum", sums[1]);
                    data.addProperty("completedSum", sums[2]);
                    data.addProperty("total", tasks.size());
                    data.addProperty("progress", percent(sums[2], tasks.size()));
                    data.add("list", page(tasks, pageNumber(params)));
                    return code("200", null, data);
                case "task/list":
                    int status = Integer.parseInt(params.getOrDefault("status", "-1"));
                    JsonArray matching = new JsonArray();
                    for (JsonElement task : tasks) {
                        if (status == -1 || task.getAsJsonObject().get("status").getAsInt() == status) {
                            matching.add(task);
                        }
                    }
                    data.add("list", page(matching, pageNumber(params)));
                    return code("200", null, data);
                case "statistics/specialty/list":
                    JsonArray departments = new JsonArray();
                    for (JsonElement element : mSeed.getAsJsonArray("departments")) {
                        JsonObject department = new JsonObject();
                        department.add("id", element.getAsJsonObject().get("id"));
                        department.add("name", element.getAsJsonObject().get("name"));
                        departments.add(department);
                    }
                    return code("200", null, departments);
                case "statistics/item/list":
                    return itemList(params);
                case "statistics/home":
                case "statistics/detail":
                    return statistics(name, params, data);
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return code("400", "参数错误", null);
        }
    }

    private String statistics(String name, Map<String, String> params, JsonObject data) {
        String departId = departId(params);
        JsonObject department = find(mSeed.getAsJsonArray("departments"), "id", departId);
        if (department == null) {
            return code("404", "部门不存在", null);
        }
        JsonObject index = new JsonObject();
        index.add("implementation", department.get("implementation"));
        index.add("horizontalContrast", department.get("horizontalContrast"));
        if (name.equals("statistics/home")) {
            JsonArray itemList = new JsonArray();
            for (JsonElement element : mSeed.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (departId.equals("0") || !tasksOf(item, departId).isEmpty()) {
                    JsonObject entry = new JsonObject();
                    entry.add("id", item.get("id"));
                    entry.add("title", item.get("title"));
                    itemList.add(entry);
                }
            }
            data.addProperty("nextpage", "");
            data.add("itemList", itemList);
            data.add("index", index);
        } else {
            int page = pageNumber(params);
            JsonArray rows = department.getAsJsonArray("index");
            index.add("list", page(rows, page));
            data.addProperty("nextpage", page >= 1 && page * PAGE_SIZE < rows.size() ? String.valueOf(page + 1) : "");
            data.add("info", index);
        }
        return code("200", null, data);
    }

    private String itemList(Map<String, String> params) {
        JsonObject item = find(mSeed.getAsJsonArray("items"), "id", params.get("itemId"));
        if (item == null) {
            return code("404", "条目不存在", null);
        }
        JsonArray list = new JsonArray();
        int completed = 0;
        for (JsonElement task : tasksOf(item, departId(params))) {
            list.add(task);
            if (task.getAsJsonObject().get("status").getAsInt() == 2) {
                completed++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("progress", percent(completed, list.size()));
        data.addProperty("nextpage", "");
        data.add("list", list);
        return code("200", null, data);
    }

    /** HTML pages of HOST2 inconmh/app/...; a 404 page for an unknown user or task; null for an unknown name. */
    synchronized BackendServer.Reply page(String name, Map<String, String> params) {
        JsonObject user = find(mSeed.getAsJsonArray("users"), "YHDM", params.get("yhdm"));
        List<String> lines = new ArrayList<>();
        switch (name) {
            case "getGgxw/GgView":
                if (user == null) {
                    break;
                }
                for (JsonElement element : user.getAsJsonArray("messages")) {
                    JsonObject message = element.getAsJsonObject();
                    lines.add(message.get("TSSJ").getAsString() + " " + message.get("TSBT").getAsString()
                            + (message.get("TSZT").getAsString().equals("2") ? " (未读)" : ""));
                }
                return BackendServer.Reply.html(200, html("通知公告 - " + user.get("XM").getAsString(), lines));
            case "tj/queryTjList":
                if (user == null) {
                    break;
                }
                String role = params.getOrDefault("jsdm", user.get("JSDM").getAsString());
                for (JsonElement element : mSeed.getAsJsonArray("departments")) {
                    JsonObject department = element.getAsJsonObject();
                    if (!role.contains("03") || department.get("id").equals(user.get("departId"))) {
                        lines.add(department.get("name").getAsString()
                                + " 执行度 " + department.get("implementation").getAsString()
                                + " 横向对比 " + department.get("horizontalContrast").getAsString());
                    }
                }
                return BackendServer.Reply.html(200, html("统计列表", lines));
            case "rw/goViewRwxqObj":
                JsonObject task = user == null ? null : find(user.getAsJsonArray("tasks"), "id", params.get("ywid"));
                if (task == null) {
                    break;
                }
                int status = task.get("status").getAsInt();
                lines.add("时间：" + task.get("time").getAsString());
                lines.add("状态：" + TASK_STATES[Math.max(0, Math.min(status, 2))]);
                return BackendServer.Reply.html(200, html(task.get("title").getAsString(), lines));
            default:
                return null;
        }
        lines.add("用户或任务不存在");
        return BackendServer.Reply.html(404, html("404 Not Found", lines));
    }

    static String html(String title, List<String> lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head>\n<body><h1>").append(escape(title)).append("</h1>\n<ul>\n");
        for (String line : lines) {
            html.append("<li>").append(escape(line)).append("</li>\n");
        }
        return html.append("</ul></body></html>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** The item's tasks in that department, or all of them for "0". */
    private static JsonArray tasksOf(JsonObject item, String departId) {
        JsonArray tasks = new JsonArray();
        for (JsonElement task : item.getAsJsonArray("tasks")) {
            if (departId.equals("0") || task.getAsJsonObject().get("departId").getAsString().equals(departId)) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    private static String departId(Map<String, String> params) {
        String departId = params.get("departId");
        return departId == null || departId.isEmpty() || departId.equals("null") ? "0" : departId;
    }

    private static int pageNumber(Map<String, String> params) {
        String page = params.get("nextpage");
        return page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    private static JsonArray page(JsonArray rows, int page) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    private static String percent(int part, int whole) {
        return String.format(Locale.ROOT, "%.1f", whole == 0 ? 0.0 : part * 100.0 / whole);
    }

    private String status(int status, String error, JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (error != null) {
            answer.addProperty("error", error);
        }
        if (result != null) {
            answer.add("result", result);
        }
        return mGson.toJson(answer);
    }

    private String code(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        if (msg != null) {
            answer.addProperty("msg", msg);
        }
        if (data != null) {
            answer.add("data", data);
        }
        return mGson.toJson(answer);
    }
}
