// Stand-in for the app's API server (not in the repository): seed provinces and cities (real
// administrative codes as ids), with each city's pinyin initial and whether it is a hot city.
package com.lw.laowuclub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Cities {
    static final class City {
        final String id;
        final String name;
        final String initial;
        final boolean hot;

        City(String id, String name, String initial, boolean hot) {
            this.id = id;
            this.name = name;
            this.initial = initial;
            this.hot = hot;
        }
    }

    static final class Province {
        final String id;
        final String name;
        final List<City> cities = new ArrayList<>();

        Province(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final List<Province> PROVINCES;
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        List<Province> list = new ArrayList<>();
        // province id, name, then per city: id, name, initial, "*" for a hot city or ""
        String[][] seed = {
                {"110000", "北京", "110100", "北京市", "B", "*"},
                {"120000", "天津", "120100", "天津市", "T", ""},
                {"310000", "上海", "310100", "上海市", "S", "*"},
                {"500000", "重庆", "500100", "重庆市", "C", ""},
                {"440000", "广东", "440100", "广州", "G", "*", "440300", "深圳", "S", "*", "441900", "东莞", "D", "*",
                        "440600", "佛山", "F", "", "442000", "中山", "Z", ""},
                {"320000", "江苏", "320100", "南京", "N", "", "320500", "苏州", "S", "*", "320200", "无锡", "W", "",
                        "320400", "常州", "C", "", "321000", "扬州", "Y", ""},
                {"330000", "浙江", "330100", "杭州", "H", "*", "330200", "宁波", "N", "", "330300", "温州", "W", "",
                        "330700", "金华", "J", ""},
                {"350000", "福建", "350100", "福州", "F", "", "350200", "厦门", "X", "", "350500", "泉州", "Q", ""},
                {"340000", "安徽", "340100", "合肥", "H", ""},
                {"370000", "山东", "370100", "济南", "J", "", "370200", "青岛", "Q", "", "370600", "烟台", "Y", ""},
                {"410000", "河南", "410100", "郑州", "Z", "", "410300", "洛阳", "L", ""},
                {"420000", "湖北", "420100", "武汉", "W", "*"},
                {"430000", "湖南", "430100", "长沙", "C", ""},
                {"510000", "四川", "510100", "成都", "C", "*"},
                {"610000", "陕西", "610100", "西安", "X", ""},
        };
        for (String[] row : seed) {
            Province province = new Province(row[0], row[1]);
            NAMES.put(province.id, province.name);
            for (int i = 2; i + 3 < row.length; i += 4) {
                province.cities.add(new City(row[i], row[i + 1], row[i + 2], "*".equals(row[i + 3])));
                NAMES.put(row[i], row[i + 1]);
            }
            list.add(province);
        }
        PROVINCES = Collections.unmodifiableList(list);
    }

    private Cities() {
    }

    /** The name of a city or province id, or null for an unknown id. */
    static String name(String id) {
        return id == null ? null : NAMES.get(id);
    }
}
