/*
 * Holds a logistics tracking result: codes, a state string, a success flag, a location and a list
 * of trace entries, each TracesBean carrying its own action, station text, time and location.
 * Everything is plain storage; toString is the only method that does more, joining every field
 * into one text line and delegating to each trace's toString for the list.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;
import java.util.List;

public class PageLogisticsBean implements Serializable {

    private String StateEx;
    private String LogisticCode;
    private String ShipperCode;
    private String State;
    private String EBusinessID;
    /**
     * The only boolean here; it reads false until setSuccess is called.
     */
    private boolean Success;
    private String Location;
    /**
     * Null until setTraces runs; the list passed in is stored, not copied.
     */
    private List<TracesBean> Traces;

    public String getStateEx() {
        return StateEx;
    }

    public void setStateEx(String StateEx) {
        this.StateEx = StateEx;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    /**
     * String concatenation turns a null field into the text null, so an unfilled bean prints
     * StateEx='null' through Location='null', with Success=false and Traces=null; a filled list
     * prints each TracesBean via its own toString.
     */
    @Override
    public String toString() {
        return "PageLogisticsBean{" +
                "StateEx='" + StateEx + '\'' +
                ", LogisticCode='" + LogisticCode + '\'' +
                ", ShipperCode='" + ShipperCode + '\'' +
                ", State='" + State + '\'' +
                ", EBusinessID='" + EBusinessID + '\'' +
                ", Success=" + Success +
                ", Location='" + Location + '\'' +
                ", Traces=" + Traces +
                '}';
    }

    /**
     * Serializable like the outer class, so a bean with traces can be serialized when the list
     * type holding them is serializable too.
     */
    public static class TracesBean implements Serializable {
        /**
         * Action : 1
         * AcceptStation : 已派件，正在配送中
         * AcceptTime : 2016-01-05 16:02:35
         * Location :
         */

        private String Action;
        private String AcceptStation;
        /**
         * Kept as a String; no date parsing happens here.
         */
        private String AcceptTime;
        /**
         * Separate from the outer Location; each trace keeps its own.
         */
        private String Location;

        public String getAction() {
            return Action;
        }

        public void setAction(String Action) {
            this.Action = Action;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        /**
         * Same pattern as the outer toString, with null fields shown as the text null.
         */
        @Override
        public String toString() {
            return "TracesBean{" +
                    "Action='" + Action + '\'' +
                    ", AcceptStation='" + AcceptStation + '\'' +
                    ", AcceptTime='" + AcceptTime + '\'' +
                    ", Location='" + Location + '\'' +
                    '}';
        }
    }

}
