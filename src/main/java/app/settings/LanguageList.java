package app.settings;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LanguageList {

    /**
     * Names come out in getLanguageMap's alphabetical order. The map is rebuilt twice, once for
     * the array size and once for iteration.
     */
    public static String[] getLanguageNames() {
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
        // The insertion order here does not matter, because HashMap keeps none and the entries are
        // sorted below.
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
        ArrayList list = new ArrayList(map.entrySet());
        // Sorting by value orders the entries by English name, so "English (Default)" falls
        // between Dutch and French. The LinkedHashMap keeps that order for callers.
        list.sort(Map.Entry.comparingByValue());
        LinkedHashMap map2 = new LinkedHashMap();
        for (Map.Entry entry : (ArrayList<Map.Entry>) list) {
            map2.put(entry.getKey(), entry.getValue());
        }
        return map2;
    }

    // Flag icon drawables keyed by language; the map is built but not kept
    static {
        final ArrayMap map = new ArrayMap();
        // Keys are display names, so they must match the getLanguageMap values exactly for a
        // lookup by name to hit.
        map.put("Africans", 2131231439);
        map.put("Arabic", 2131231431);
        map.put("Bengali", 2131231044);
        map.put("Chinese", 2131231092);
        map.put("Dutch", 2131231400);
        map.put("English (Default)", 2131231454);
        map.put("French", 2131231132);
        map.put("German", 2131231133);
        map.put("Hindi", 2131231175);
        map.put("Indonesian", 2131231176);
        map.put("Malay", 2131231196);
        map.put("Persian", 2131231182);
        map.put("Russian", 2131231430);
        map.put("Swahili", 2131231183);
        map.put("Korean", 2131231438);
        map.put("Spanish", 2131231440);
        map.put("Thai", 2131231448);
        map.put("Turkish", 2131231451);
        // One Integer instance is shared by the four entries below. Because ArrayMap keys are
        // unique, a repeated key would replace the earlier value.
        Integer num = 2131231419;
        map.put("Urdu", num);
        map.put("pt", num);
        map.put("uz", num);
        map.put("ja", num);
        Integer num2 = 2131231457;
        map.put("Vietnamese", num2);
        map.put("Czech", num2);
        map.put("Polish", num2);
        map.put("Swedish", num2);
    }
}
