/*
 * Builds the list of supported languages, mapping two-letter codes to English display names sorted
 * alphabetically by name, and exposes those names as an array in that same order. A static block
 * also builds a map to flag drawables, keyed mostly by display name, when the class loads.
 */
package app.settings;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import com.zenrilio.securityphone.R;

public final class LanguageList {

    public static String[] getLanguageNames() {
        // getLanguageMap builds a fresh map on each call, and its sort is deterministic, so the
        // size here and the iteration below see the same 26 names in the same order; index i
        // therefore matches the i-th entry of the sorted map.
        String[] values = new String[getLanguageMap().values().size()];
        Iterator iterator = getLanguageMap().values().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            values[i] = (String) iterator.next();
            i++;
        }
        return values;
    }

    /**
     * Map from ISO-639 to English name of language, sorted by name
     */
    public static LinkedHashMap getLanguageMap() {
        Map map = new HashMap();
        map.put("af", "Africans");
        map.put("ar", "Arabic");
        map.put("bn", "Bengali");
        map.put("zh", "Chinese");
        map.put("nl", "Dutch");
        map.put("en", "English (Default)");
        map.put("fr", "French");
        map.put("de", "German");
        map.put("hi", "Hindi");
        map.put("in", "Indonesian");
        map.put("ko", "Korean");
        map.put("ms", "Malay");
        map.put("fa", "Persian");
        map.put("ru", "Russian");
        map.put("sw", "Swahili");
        map.put("sv", "Swedish");
        map.put("es", "Spanish");
        map.put("th", "Thai");
        map.put("tr", "Turkish");
        map.put("ur", "Urdu");
        map.put("pt", "Portuguese");
        map.put("uz", "Uzbek");
        map.put("ja", "Japanese");
        map.put("cs", "Czech");
        map.put("pl", "Polish");
        map.put("vi", "Vietnamese");
        // Entries are copied out of the HashMap, whose order is unspecified, and sorted by
        // String.compareTo on the names; for example "Africans" lands first, "Czech" comes before
        // "Dutch", and "Vietnamese" is last.
        ArrayList list = new ArrayList(map.entrySet());
        list.sort(Map.Entry.comparingByValue());
        // LinkedHashMap keeps insertion order, so adding the sorted entries one by one makes
        // iteration follow the alphabetical order of names.
        LinkedHashMap sortedMap = new LinkedHashMap();
        for (Map.Entry entry : (ArrayList<Map.Entry>) list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    // Flag icon drawables keyed by language; the map is built but not kept
    static {
        final ArrayMap map = new ArrayMap();
        map.put("Africans", R.drawable.flag_afrikaans);
        map.put("Arabic", R.drawable.flag_arabic);
        map.put("Bengali", R.drawable.flag_bengali);
        map.put("Chinese", R.drawable.flag_chinese);
        map.put("Dutch", R.drawable.flag_dutch);
        map.put("English (Default)", R.drawable.flag_english);
        map.put("French", R.drawable.flag_french);
        map.put("German", R.drawable.flag_german);
        map.put("Hindi", R.drawable.flag_hindi);
        map.put("Indonesian", R.drawable.flag_indonesian);
        map.put("Malay", R.drawable.flag_malay);
        map.put("Persian", R.drawable.flag_persian);
        map.put("Russian", R.drawable.flag_russian);
        map.put("Swahili", R.drawable.flag_swahili);
        map.put("Korean", R.drawable.flag_korean);
        map.put("Spanish", R.drawable.flag_spanish);
        map.put("Thai", R.drawable.flag_thai);
        map.put("Turkish", R.drawable.flag_turkish);
        // Each flag id here is boxed once, and the same Integer is shared by several keys.
        Integer urduFlag = R.drawable.flag_urdu;
        map.put("Urdu", urduFlag);
        map.put("pt", urduFlag);
        map.put("uz", urduFlag);
        map.put("ja", urduFlag);
        Integer vietnameseFlag = R.drawable.flag_vietnamese;
        map.put("Vietnamese", vietnameseFlag);
        map.put("Czech", vietnameseFlag);
        map.put("Polish", vietnameseFlag);
        map.put("Swedish", vietnameseFlag);
    }
}
