/*
 * Keeps process-wide static state for a task and reward feature: the server Config and
 * QueryConfig, a gold list, sign-in days and gold totals. Most flag getters read the in-memory
 * Config first and fall back to the "task_file" SharedPreferences when it is null. The matching
 * setters write both, so the preference still holds the value after config is replaced or lost.
 * takeFinishIndex keeps a per-day counter in the same preferences file. drawQuotes splits a money
 * total across 49 of the 100 entries in quotes, giving each a random amount and a random timestamp
 * within the past day.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.jalrabex.task.R;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.QueryConfigRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TaskUtils {
    /**
     * -1 means not yet read; getStatusBarHeight caches only a positive value, so a zero result is
     * looked up again on every call.
     */
    public static int statusBarHeight = -1;
    public static Config config;
    public static QueryConfigRes.QueryConfig queryConfig;

    public static List<QueryConfigRes.Gold> goldList;

    public static int signDays;
    /**
     * -1 means the stored count has not been loaded in this process; together with finishDate it
     * marks which day the cached count belongs to.
     */
    public static int finishNum = -1;
    public static String finishDate;
    public static long totalGold;
    public static int earnedGold;

    /**
     * Filled once by the static block with exactly 100 entries. drawQuotes draws 49 distinct
     * entries from it, so it must keep at least 49.
     */
    public static final List<Quote> quotes = new ArrayList<>();

    static {
        quotes.add(new Quote("如梦醉醒", R.mipmap.tx_1));
        quotes.add(new Quote("嫣然若夕", R.mipmap.tx_2));
        quotes.add(new Quote("他融……我命", R.mipmap.tx_3));
        quotes.add(new Quote("人海茫茫", R.mipmap.tx_4));
        quotes.add(new Quote("英英快乐", R.mipmap.tx_5));
        quotes.add(new Quote("沁水百合", R.mipmap.tx_6));
        quotes.add(new Quote("共度朝夕", R.mipmap.tx_7));
        quotes.add(new Quote("悠闲自得", R.mipmap.tx_8));
        quotes.add(new Quote("人生如茶", R.mipmap.tx_9));
        quotes.add(new Quote("冷酷的云", R.mipmap.tx_10));
        quotes.add(new Quote("闲庭信步", R.mipmap.tx_11));
        quotes.add(new Quote("正二8紧", R.mipmap.tx_12));
        quotes.add(new Quote("面朝阳光", R.mipmap.tx_13));
        quotes.add(new Quote("风淡云轻", R.mipmap.tx_14));
        quotes.add(new Quote("深海不蓝-", R.mipmap.tx_15));
        quotes.add(new Quote("旧梦离裳", R.mipmap.tx_16));
        quotes.add(new Quote("绒兔星球", R.mipmap.tx_17));
        quotes.add(new Quote("日上中天", R.mipmap.tx_18));
        quotes.add(new Quote("尘烟梦雨", R.mipmap.tx_19));
        quotes.add(new Quote("缘分天空", R.mipmap.tx_20));
        quotes.add(new Quote("笑看红尘", R.mipmap.tx_21));
        quotes.add(new Quote("眉眼之间", R.mipmap.tx_22));
        quotes.add(new Quote("叶落抚尘", R.mipmap.tx_23));
        quotes.add(new Quote("中老年人", R.mipmap.tx_24));
        quotes.add(new Quote("陌上花开", R.mipmap.tx_25));
        quotes.add(new Quote("旧街凉风", R.mipmap.tx_26));
        quotes.add(new Quote("一米阳光", R.mipmap.tx_27));
        quotes.add(new Quote("叶随雨落", R.mipmap.tx_28));
        quotes.add(new Quote("樱桃芝士", R.mipmap.tx_29));
        quotes.add(new Quote("平镜海岸", R.mipmap.tx_30));
        quotes.add(new Quote("烟花沼泽", R.mipmap.tx_31));
        quotes.add(new Quote("永不｜言败", R.mipmap.tx_32));
        quotes.add(new Quote("人心向善", R.mipmap.tx_33));
        quotes.add(new Quote("失他失命。", R.mipmap.tx_34));
        quotes.add(new Quote("泽畔东篱", R.mipmap.tx_35));
        quotes.add(new Quote("我心寂寞", R.mipmap.tx_36));
        quotes.add(new Quote("颓废人士", R.mipmap.tx_37));
        quotes.add(new Quote("南辞北酒", R.mipmap.tx_38));
        quotes.add(new Quote("真心英雄", R.mipmap.tx_39));
        quotes.add(new Quote("稚气小奇", R.mipmap.tx_40));
        quotes.add(new Quote("且共从容", R.mipmap.tx_41));
        quotes.add(new Quote("与花辞酒", R.mipmap.tx_42));
        quotes.add(new Quote("醉问相思", R.mipmap.tx_43));
        quotes.add(new Quote("一叶知秋。", R.mipmap.tx_44));
        quotes.add(new Quote("步步莲花", R.mipmap.tx_45));
        quotes.add(new Quote("知足常乐", R.mipmap.tx_46));
        quotes.add(new Quote("一裘白衣", R.mipmap.tx_47));
        quotes.add(new Quote("傲雪残阳", R.mipmap.tx_48));
        quotes.add(new Quote("山秀溪清", R.mipmap.tx_49));
        quotes.add(new Quote("宁静随缘", R.mipmap.tx_50));
        quotes.add(new Quote("囚你无期", R.mipmap.tx_51));
        quotes.add(new Quote("海的颜色@", R.mipmap.tx_52));
        quotes.add(new Quote("独看夕阳", R.mipmap.tx_53));
        quotes.add(new Quote("甜味少女", R.mipmap.tx_54));
        quotes.add(new Quote("情场浪女", R.mipmap.tx_55));
        quotes.add(new Quote("似水流年", R.mipmap.tx_56));
        quotes.add(new Quote("快乐的心", R.mipmap.tx_57));
        quotes.add(new Quote("静水微澜", R.mipmap.tx_58));
        quotes.add(new Quote("一世清欢", R.mipmap.tx_59));
        quotes.add(new Quote("搞怪自语", R.mipmap.tx_60));
        quotes.add(new Quote("南有嘉鱼", R.mipmap.tx_61));
        quotes.add(new Quote("初雪净洵", R.mipmap.tx_62));
        quotes.add(new Quote("春时花宴", R.mipmap.tx_63));
        quotes.add(new Quote("坐看云起", R.mipmap.tx_64));
        quotes.add(new Quote("寒冰晨帝", R.mipmap.tx_65));
        quotes.add(new Quote("沉默是金", R.mipmap.tx_66));
        quotes.add(new Quote("天地人和", R.mipmap.tx_67));
        quotes.add(new Quote("迷鸟归林", R.mipmap.tx_68));
        quotes.add(new Quote("一世安稳", R.mipmap.tx_69));
        quotes.add(new Quote("墨染殇雪", R.mipmap.tx_70));
        quotes.add(new Quote("上善若水", R.mipmap.tx_71));
        quotes.add(new Quote("暴走っ苍穹", R.mipmap.tx_72));
        quotes.add(new Quote("孤牧栀笙", R.mipmap.tx_73));
        quotes.add(new Quote("还你笑脸", R.mipmap.tx_74));
        quotes.add(new Quote("轻描淡写", R.mipmap.tx_75));
        quotes.add(new Quote("你怎舍得", R.mipmap.tx_76));
        quotes.add(new Quote("丝雨如愁", R.mipmap.tx_77));
        quotes.add(new Quote("思念成瘾", R.mipmap.tx_78));
        quotes.add(new Quote("君临天下", R.mipmap.tx_79));
        quotes.add(new Quote("苍了夏靡", R.mipmap.tx_80));
        quotes.add(new Quote("山中老人", R.mipmap.tx_81));
        quotes.add(new Quote("以心交心", R.mipmap.tx_82));
        quotes.add(new Quote("闲云野鹤", R.mipmap.tx_83));
        quotes.add(new Quote("向钱看齐", R.mipmap.tx_84));
        quotes.add(new Quote("永不言败", R.mipmap.tx_85));
        quotes.add(new Quote("赫本的猫", R.mipmap.tx_86));
        quotes.add(new Quote("吉祥如意", R.mipmap.tx_87));
        quotes.add(new Quote("在水一方", R.mipmap.tx_88));
        quotes.add(new Quote("微微清风", R.mipmap.tx_89));
        quotes.add(new Quote("风在云颠", R.mipmap.tx_90));
        quotes.add(new Quote("风烛人家", R.mipmap.tx_91));
        quotes.add(new Quote("绿水悠悠", R.mipmap.tx_92));
        quotes.add(new Quote("错过花期", R.mipmap.tx_93));
        quotes.add(new Quote("坚信自已", R.mipmap.tx_94));
        quotes.add(new Quote("淡若清风", R.mipmap.tx_95));
        quotes.add(new Quote("凉笙姑凉", R.mipmap.tx_96));
        quotes.add(new Quote("人生如戏", R.mipmap.tx_97));
        quotes.add(new Quote("我心依旧", R.mipmap.tx_98));
        quotes.add(new Quote("跟风起雾", R.mipmap.tx_99));
        quotes.add(new Quote("午后茶香", R.mipmap.tx_100));
    }

    // Increments today's finished-task counter and returns the value before the increment.
    public static int takeFinishIndex(Context context){
        // The key prefix is the current date, so each day gets its own counter. When the day
        // changes, the count starts again from the stored value for the new day, or from 0.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        SharedPreferences tasks = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        // The count is read from storage once per process and day, and is cached after that.
        if (finishNum == -1 || !date.equals(finishDate)) {
            finishNum = tasks.getInt(date + "finish_num", 0);
            finishDate = date;
        }
        // Example: a stored value of 3 becomes 4 and is written back, and the call returns 3. The
        // first call of a day returns 0.
        finishNum ++;
        tasks.edit().putInt(date + "finish_num", finishNum).commit();
        return finishNum - 1;
    }

    public static String getWithdrawRuleUrl(){
        if (queryConfig == null) {
            return "";
        }
        return queryConfig.withdrawRuleUrl;
    }

    /**
     * Reads config when present, otherwise the "is_bind" preference written by setBindWechat,
     * which defaults to false.
     */
    public static boolean isBindWechat(Context context) {
        if (config != null) {
            return config.isBindWechat();
        }
        return context.getSharedPreferences("task_file", Context.MODE_PRIVATE).getBoolean("is_bind", false);
    }

    /**
     * Unlike the other flags, this has no preference fallback: it is false whenever config is
     * null.
     */
    public static boolean isWithdrawEnabled(Context context){
        if (config == null) {
            return false;
        }
        return config.isWithdraw == 1;
    }

    /**
     * The preference default is true, so the flag counts as set until setFirst stores false.
     */
    public static boolean isFirst(Context context) {
        if (config != null) {
            return config.isFist();
        }
        return context.getSharedPreferences("task_file", Context.MODE_PRIVATE).getBoolean("is_fist", true);
    }

    public static boolean isSignedIn(Context context) {
        if (config != null) {
            return config.isSignIn();
        }
        return context.getSharedPreferences("task_file", Context.MODE_PRIVATE).getBoolean("is_sign", false);
    }

    /**
     * Reads the platform's "status_bar_height" dimension through the system Resources, so no
     * Context is needed.
     */
    public static int getStatusBarHeight(){
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        Resources systemResources = Resources.getSystem();
        return statusBarHeight = systemResources.getDimensionPixelSize(systemResources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * Falls back to 10 when there is no query config or lookAdNum is not a valid integer.
     * Integer.parseInt also throws NumberFormatException for null, so a null lookAdNum gives 10 as
     * well.
     */
    public static int getLookAdNum(){
        if (queryConfig == null) {
            return 10;
        }
        try {
            return Integer.parseInt(queryConfig.lookAdNum);
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    /**
     * 获取随机收益
     * @param residue 剩余额度
     */
    public static float randomAmount(float residue){
        Random random = new Random();
        // Example: residue 10 and nextFloat 0.4 give 4.0, which is halved to 2.0 and then
        // truncated to 200 cents, or 2.00.
        float amount = random.nextFloat() * residue;
        //幅度不超50%
        amount *= 0.5;
        // Guarantees at least one cent even when residue is tiny, zero or negative.
        if (amount < 0.01) {
            amount = 0.01F;
        }
        // Truncates rather than rounds, so 0.0199 becomes 0.01. Multiplying by 0.01F can leave a
        // small float error in the result.
        int cents = (int) (amount * 100);
        amount = cents * 0.01F;
        return amount;
    }

    public static long randomTime(){
        long current = System.currentTimeMillis();
        Random random = new Random();
        // nextInt's bound is exclusive, so the result is between now and just under 24 hours
        // earlier.
        int sub = random.nextInt(24 * 60 * 60 * 1000);
        return current - sub;
    }

    public static void setFirst(Context context, boolean first){
        if (config != null) {
            config.setFist(first);
        }
        // The preference is written even when config is null, so isFirst still returns the new
        // value later.
        context.getSharedPreferences("task_file", Context.MODE_PRIVATE).edit().putBoolean("is_fist", first).commit();
    }

    public static void setSignedIn(Context context, boolean signedIn){
        if (config != null) {
            config.setSignIn(signedIn);
        }
        context.getSharedPreferences("task_file", Context.MODE_PRIVATE).edit().putBoolean("is_sign", signedIn).commit();
    }

    public static void setBindWechat(Context context) {
        if (config != null) {
            config.setBindWechat(1);
        }
        context.getSharedPreferences("task_file", Context.MODE_PRIVATE).edit().putBoolean("is_bind", true).commit();
    }

    /**
     * Changes only the in-memory config and is not persisted. With no config it does nothing.
     */
    public static void setWithdrawn(Context context){
        if (config == null) {
            return;
        }
        config.isWithdraw = 1;
    }

    public static void setConfig(Config config) {
        TaskUtils.config = config;
    }

    public static void setQueryConfig(QueryConfigRes.QueryConfig queryConfig) { 
        TaskUtils.queryConfig = queryConfig;
    }

    public static String getTaskUrl(Context context) {
        if (queryConfig == null) {
            return "";
        }
        return queryConfig.taskUrl;
    }

    /**
     * Returns an empty string when setSource has never stored a value.
     */
    public static String getSource(Context context){
        SharedPreferences task_file = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        String source = task_file.getString("source", "");
        return source;
    }

    public static void setSource(String source, Context context){
        SharedPreferences task_file = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        task_file.edit().putString("source", source).commit();
    }

    public static void setTotalGold(long totalGold) {
        TaskUtils.totalGold = totalGold;
    }

    public static long getTotalGold() {
        return totalGold;
    }

    public static void setEarnedGold(int earnedGold) {
        TaskUtils.earnedGold = earnedGold;
    }

    public static int getEarnedGold() {
        return earnedGold;
    }

    public static void setSignDays(int signDays) {
        TaskUtils.signDays = signDays;
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * Returns 10000 when no query config is set; otherwise it parses goldRate as a double.
     */
    public static double getGoldRate() {
        if (queryConfig == null) {
            return 10000;
        }
        return Double.parseDouble(queryConfig.goldRate);
    }

    public static void setGoldList(List<QueryConfigRes.Gold> goldList) {
        TaskUtils.goldList = goldList;
    }

    /**
     * Returns the gold of the "oneday_sign" entry whose num equals signDays + 1. Example: with
     * signDays 2 it looks for num "3". It returns 0 when the list is null or no entry matches.
     */
    public static int getSignGold(){
        if (goldList == null) {
            return 0;
        }
        for (int i = 0; i < goldList.size(); i++) {
            QueryConfigRes.Gold gold = goldList.get(i);
            if (gold.type.equals("oneday_sign") && Integer.parseInt(gold.num) == signDays + 1) {
                return Integer.parseInt(gold.gold);
            }
        }
        return 0;
    }


    // Picks 49 random entries whose amounts together make up the given money, newest first.
    public static List<Quote> drawQuotes(float money) {
        // The copy holds the same Quote objects as quotes. Removing from it prevents duplicates
        // within one call, but the amount and timestamp set here overwrite those seen in any
        // earlier returned list.
        List<Quote> remaining = new ArrayList<>(quotes);
        List<Quote> ret = new ArrayList<>();
        Random rand = new Random();
        // Reserves 0.01 for each of the 49 entries up front. Each loop step adds that cent back,
        // because randomAmount already returns at least 0.01.
        float residue = (float) (money - 0.49);
        for (int i = 0; i < 48; i++) {
            float amount = randomAmount(residue);
            // The amounts add back up to money. Example: money 10 starts residue at 9.51. After 48
            // draws totalling S, residue is 9.51 - S + 0.48 = 9.99 - S. The last entry then gets
            // 10.00 - S, so all 49 sum to 10, apart from float error.
            residue = (float) (residue - amount + 0.01);
            int index = rand.nextInt(remaining.size());
            Quote quote = remaining.remove(index);
            quote.amount = amount;
            quote.setTimestamp(randomTime());
            ret.add(quote);
        }
        //补差
        Quote quote = remaining.remove(rand.nextInt(remaining.size()));
        // The last entry takes whatever is left plus its reserved cent. This is the only amount
        // not passed through randomAmount, so it is not truncated to whole cents.
        quote.amount = (float) (residue + 0.01);
        quote.setTimestamp(randomTime());
        ret.add(quote);
        // Sorting uses Quote.compareTo, so the newest timestamp comes first.
        Collections.sort(ret);
        return ret;
    }

    /**
     * A display entry that pairs a text and a drawable resource id with an amount and a time. The
     * amount and time are filled in by drawQuotes.
     */
    public static class Quote implements Comparable<Quote> {

        public String text;
        public int imageRes;
        public float amount;

        public String timeText;
        public long timestamp;

        public Quote(String text, int imageRes) {
            this.text = text;
            this.imageRes = imageRes;
        }

        /**
         * Sets timeText from the same value as timestamp, in "yyyy-MM-dd HH:mm:ss" form, so the
         * two always match.
         */
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timestamp));
        }

        @Override
        public int compareTo(Quote o) {
            // A null argument counts as smaller, so this entry compares as greater.
            if (o == null) {
                return 1;
            }
            // Negating the comparison orders larger timestamps first, which gives the descending
            // order used by drawQuotes.
            return -Long.compare(this.timestamp, o.timestamp);
        }
    }

}
