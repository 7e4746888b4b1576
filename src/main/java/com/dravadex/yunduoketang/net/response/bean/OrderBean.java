package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * An order of the user. commdityType is COMMODITY_CLASS, COMMODITY_PACKAGE, MEMBER or INTEGRAL;
 * payStatus is the status text ("未支付", "支付成功", ...). An order created or loaded for payment
 * also lists the pay types it can be paid with.
 */
public class OrderBean {
    private long id;
    private String orderNum;
    private String orderTime;
    private String commdityType;
    private long commodityId;
    private String commodityName;
    private Double payPrice;
    private String payType;
    private String payStatus;
    private String payTime;
    private String payTimeStr;
    private List<PayType> payTypes;

    public long getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getCommdityType() {
        return commdityType;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public List<PayType> getPayTypes() {
        return payTypes;
    }

    /**
     * A way to pay: its code (ALIPAY, WXPAY, ...) and the name shown.
     */
    public static class PayType {
        private String payType;
        private String name;

        public String getPayType() {
            return payType;
        }

        public String getName() {
            return name;
        }
    }
}
