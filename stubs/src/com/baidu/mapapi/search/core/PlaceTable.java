package com.baidu.mapapi.search.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in data of the Baidu map server: a small table of real places (bd09ll inside China,
 * WGS84 abroad), marked where they are pick-up stops. The search stand-ins answer from it, and the
 * location stand-in takes a fix's address from its nearest entry.
 */
public final class PlaceTable {

    public static final class Place {

        public final String name;
        public final String countryCode;
        public final String country;
        public final String province;
        public final String city;
        public final String district;
        public final String town;
        public final String street;
        public final double latitude;
        public final double longitude;
        public final boolean stop;

        Place(String name, String countryCode, String country, String province, String city, String district,
              String town, String street, double latitude, double longitude, boolean stop) {
            this.name = name;
            this.countryCode = countryCode;
            this.country = country;
            this.province = province;
            this.city = city;
            this.district = district;
            this.town = town;
            this.street = street;
            this.latitude = latitude;
            this.longitude = longitude;
            this.stop = stop;
        }

        /**
         * Province (unless it is the city itself), city, district and street.
         */
        public String address() {
            return (province.equals(city) ? "" : province) + city + district + street;
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("天安门", "CN", "中国", "北京市", "北京市", "东城区", "东华门街道", "东长安街", 39.915043, 116.403873, false),
            new Place("故宫博物院", "CN", "中国", "北京市", "北京市", "东城区", "东华门街道", "景山前街", 39.922641, 116.403567, false),
            new Place("王府井", "CN", "中国", "北京市", "北京市", "东城区", "东华门街道", "王府井大街", 39.920193, 116.416885, true),
            new Place("北京站", "CN", "中国", "北京市", "北京市", "东城区", "建国门街道", "北京站街", 39.908954, 116.433478, true),
            new Place("北京西站", "CN", "中国", "北京市", "北京市", "丰台区", "太平桥街道", "莲花池东路", 39.900797, 116.328575, true),
            new Place("国家体育场", "CN", "中国", "北京市", "北京市", "朝阳区", "奥运村街道", "国家体育场南路", 39.999250, 116.402901, true),
            new Place("三里屯太古里", "CN", "中国", "北京市", "北京市", "朝阳区", "三里屯街道", "三里屯路", 39.939461, 116.460595, true),
            new Place("颐和园", "CN", "中国", "北京市", "北京市", "海淀区", "青龙桥街道", "新建宫门路", 40.006245, 116.281900, false),
            new Place("北京首都国际机场T3航站楼", "CN", "中国", "北京市", "北京市", "顺义区", "首都机场街道", "机场南线", 40.058012, 116.617475, true),
            new Place("外滩", "CN", "中国", "上海市", "上海市", "黄浦区", "外滩街道", "中山东一路", 31.245689, 121.496598, false),
            new Place("东方明珠", "CN", "中国", "上海市", "上海市", "浦东新区", "陆家嘴街道", "世纪大道", 31.245340, 121.506411, false),
            new Place("人民广场", "CN", "中国", "上海市", "上海市", "黄浦区", "南京东路街道", "人民大道", 31.237598, 121.482247, true),
            new Place("南京东路步行街", "CN", "中国", "上海市", "上海市", "黄浦区", "南京东路街道", "南京东路", 31.244061, 121.490580, true),
            new Place("豫园", "CN", "中国", "上海市", "上海市", "黄浦区", "豫园街道", "福佑路", 31.232871, 121.498705, false),
            new Place("上海虹桥站", "CN", "中国", "上海市", "上海市", "闵行区", "新虹街道", "申贵路", 31.200862, 121.327101, true),
            new Place("广州塔", "CN", "中国", "广东省", "广州市", "海珠区", "赤岗街道", "阅江西路", 23.112365, 113.331041, false),
            new Place("广州南站", "CN", "中国", "广东省", "广州市", "番禺区", "石壁街道", "南站北路", 22.995084, 113.275533, true),
            new Place("北京路步行街", "CN", "中国", "广东省", "广州市", "越秀区", "北京街道", "北京路", 23.131584, 113.275722, true),
            new Place("世界之窗", "CN", "中国", "广东省", "深圳市", "南山区", "沙河街道", "深南大道", 22.542946, 113.979272, true),
            new Place("断桥残雪", "CN", "中国", "浙江省", "杭州市", "西湖区", "北山街道", "北山街", 30.264985, 120.157521, false),
            new Place("杭州东站", "CN", "中国", "浙江省", "杭州市", "上城区", "彭埠街道", "天城路", 30.296749, 120.218997, true),
            new Place("西安钟楼", "CN", "中国", "陕西省", "西安市", "碑林区", "南院门街道", "东大街", 34.267295, 108.948638, true),
            new Place("大雁塔", "CN", "中国", "陕西省", "西安市", "雁塔区", "大雁塔街道", "雁塔南路", 34.226025, 108.970416, false),
            new Place("埃菲尔铁塔", "FR", "法国", "法兰西岛大区", "巴黎", "第七区", "战神广场", "阿纳托尔·法朗士大道", 48.858370, 2.294481, false),
            new Place("时代广场", "US", "美国", "纽约州", "纽约", "曼哈顿区", "中城", "第七大道", 40.758000, -73.985500, true),
            new Place("东京塔", "JP", "日本", "东京都", "东京", "港区", "芝公园", "芝公园四丁目", 35.658600, 139.745400, false)));

    /**
     * Great-circle distance in metres.
     */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLon = Math.toRadians(longitude2 - longitude1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distance(latitude, longitude, place.latitude, place.longitude);
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }

    private PlaceTable() {
    }
}
