/*
 * Holds a reply made of an int state, a describe text and a nested ResultDTO of six double
 * balances, with value-based equals, hashCode and toString at both levels. Outer equality and
 * hashing hand the result field to ResultDTO's own methods, so two beans match only when every
 * balance matches too. The canEqual hooks keep equals symmetric if either class is subclassed.
 * Nothing here sums or checks the balances; each is stored as given.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

import java.io.Serializable;

public class AllBalanceBean implements Serializable {
    /**
     * state : 1
     * describe : 请求成功
     * result : {"clUserBalance":0,"allBalance":0,"ybUserBalance":0,"ylUserBalance":0,"tlUserBalance":0,"bcUserBalance":0}
     */

    private int state;
    private String describe;
    /**
     * May be null; equals, hashCode and toString all accept that case.
     */
    private ResultDTO result;

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescribe() {
        return describe;
    }

    public int getState() {
        return state;
    }

    public ResultDTO getResult() {
        return result;
    }

    /**
     * describe and result are printed unquoted, so a null shows as the word null, and result
     * expands through ResultDTO.toString.
     */
    @Override
    public String toString() {
        return "AllBalanceBean(" +
                "state=" + state +
                ", describe=" + describe +
                ", result=" + result +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AllBalanceBean)) return false;
        final AllBalanceBean other = (AllBalanceBean) o;
        // Asking the other object, not this one, lets a subclass that overrides canEqual refuse to
        // equal a plain AllBalanceBean, so a.equals(b) and b.equals(a) stay in step.
        if (!other.canEqual(this)) return false;
        if (this.getState() != other.getState()) return false;
        final Object this$describe = this.getDescribe();
        final Object other$describe = other.getDescribe();
        // Null-safe comparison: two nulls count as equal, while one null and one value do not.
        if (this$describe == null ? other$describe != null : !this$describe.equals(other$describe)) return false;
        final Object this$result = this.getResult();
        final Object other$result = other.getResult();
        if (this$result == null ? other$result != null : !this$result.equals(other$result)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AllBalanceBean;
    }

    /**
     * Keeps the equals contract by hashing exactly the fields equals compares. Example with state
     * 1 and both references null: 1*59+1 = 60, 60*59+43 = 3583, 3583*59+43 = 211440.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getState();
        final Object $describe = this.getDescribe();
        result = result * PRIME + ($describe == null ? 43 : $describe.hashCode());
        final Object $result = this.getResult();
        result = result * PRIME + ($result == null ? 43 : $result.hashCode());
        return result;
    }

    /**
     * Static nested, so it can be built on its own; balances are doubles, so a value like 0.1 is
     * held only approximately.
     */
    public static class ResultDTO implements Serializable {
        /**
         * clUserBalance : 0
         * allBalance : 0
         * ybUserBalance : 0
         * ylUserBalance : 0
         * tlUserBalance : 0
         * bcUserBalance : 0
         */
        private double clUserBalance;
        /**
         * Stored as given; nothing here keeps it equal to the sum of the other five balances.
         */
        private double allBalance;
        private double ybUserBalance;
        private double ylUserBalance;
        private double tlUserBalance;
        private double bcUserBalance;

        public void setClUserBalance(double clUserBalance) {
            this.clUserBalance = clUserBalance;
        }

        public void setAllBalance(double allBalance) {
            this.allBalance = allBalance;
        }

        public void setYbUserBalance(double ybUserBalance) {
            this.ybUserBalance = ybUserBalance;
        }

        public void setYlUserBalance(double ylUserBalance) {
            this.ylUserBalance = ylUserBalance;
        }

        public void setTlUserBalance(double tlUserBalance) {
            this.tlUserBalance = tlUserBalance;
        }

        public void setBcUserBalance(double bcUserBalance) {
            this.bcUserBalance = bcUserBalance;
        }

        public double getClUserBalance() {
            return clUserBalance;
        }

        public double getAllBalance() {
            return allBalance;
        }

        public double getYbUserBalance() {
            return ybUserBalance;
        }

        public double getYlUserBalance() {
            return ylUserBalance;
        }

        public double getTlUserBalance() {
            return tlUserBalance;
        }

        public double getBcUserBalance() {
            return bcUserBalance;
        }

        @Override
        public String toString() {
            return "AllBalanceBean.ResultDTO(" +
                    "clUserBalance=" + clUserBalance +
                    ", allBalance=" + allBalance +
                    ", ybUserBalance=" + ybUserBalance +
                    ", ylUserBalance=" + ylUserBalance +
                    ", tlUserBalance=" + tlUserBalance +
                    ", bcUserBalance=" + bcUserBalance +
                    ')';
        }

        /**
         * Double.compare is used instead of == so that NaN equals NaN while 0.0 and -0.0 count as
         * different, which matches what doubleToLongBits gives hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof AllBalanceBean.ResultDTO)) return false;
            final AllBalanceBean.ResultDTO other = (AllBalanceBean.ResultDTO) o;
            if (!other.canEqual(this)) return false;
            if (Double.compare(this.getClUserBalance(), other.getClUserBalance()) != 0) return false;
            if (Double.compare(this.getAllBalance(), other.getAllBalance()) != 0) return false;
            if (Double.compare(this.getYbUserBalance(), other.getYbUserBalance()) != 0) return false;
            if (Double.compare(this.getYlUserBalance(), other.getYlUserBalance()) != 0) return false;
            if (Double.compare(this.getTlUserBalance(), other.getTlUserBalance()) != 0) return false;
            if (Double.compare(this.getBcUserBalance(), other.getBcUserBalance()) != 0) return false;
            return true;
        }

        /**
         * A subclass can override this to reject base-class instances; the check runs from the
         * other side in equals.
         */
        protected boolean canEqual(Object other) {
            return other instanceof AllBalanceBean.ResultDTO;
        }

        /**
         * Each double's bit pattern is folded to 32 bits by XOR of its high and low halves, then
         * mixed in with the prime 59; int overflow simply wraps. Example: -0.0 has bits
         * 0x8000000000000000, which folds to 0x80000000, while 0.0 folds to 0, so the two hash
         * apart just as equals tells them apart.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $clUserBalance = Double.doubleToLongBits(this.getClUserBalance());
            result = result * PRIME + (int) ($clUserBalance >>> 32 ^ $clUserBalance);
            final long $allBalance = Double.doubleToLongBits(this.getAllBalance());
            result = result * PRIME + (int) ($allBalance >>> 32 ^ $allBalance);
            final long $ybUserBalance = Double.doubleToLongBits(this.getYbUserBalance());
            result = result * PRIME + (int) ($ybUserBalance >>> 32 ^ $ybUserBalance);
            final long $ylUserBalance = Double.doubleToLongBits(this.getYlUserBalance());
            result = result * PRIME + (int) ($ylUserBalance >>> 32 ^ $ylUserBalance);
            final long $tlUserBalance = Double.doubleToLongBits(this.getTlUserBalance());
            result = result * PRIME + (int) ($tlUserBalance >>> 32 ^ $tlUserBalance);
            final long $bcUserBalance = Double.doubleToLongBits(this.getBcUserBalance());
            result = result * PRIME + (int) ($bcUserBalance >>> 32 ^ $bcUserBalance);
            return result;
        }
    }
}
