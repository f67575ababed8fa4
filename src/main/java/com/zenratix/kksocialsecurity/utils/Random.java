/*
 * Prints 1999 random positive integers. Each one is drawn from 1 up to roughly twice the average
 * share of 20000 still left across the remaining slots of 2000.
 */
package com.zenratix.kksocialsecurity.utils;

public class Random {
    public static void main(String[] args) {
        java.util.Random random = new java.util.Random();
        //judge存储本次生成的数
        int judge = 0;
        //judge2000累计之前生成的数之和
        int judge2000=0;
        //循环生成1999个数
        for (int i = 0; i < 1999; i++) {
            judge2000+=judge;
            judge= random.nextInt((20000-judge2000)/(2000-i)*2-1)+1;
            System.out.println(""+judge);
        }
    }
}
