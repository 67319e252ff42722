/*
 * Wheel adapter over the inclusive integer range from start to end. Each value is produced as a
 * string, through the format pattern when one is given.
 */
package com.valdadex.teacher.adapter;

public class NumericRangeAdapter implements WheelAdapter {
    private int start;
    private int end;
    private String format;

    public NumericRangeAdapter() {
        this(0,9);
    }

    public NumericRangeAdapter(int start,int end){
        this.start =start;
        this.end = end;
    }

    public NumericRangeAdapter(int start,int end,String format){
        this.start = start;
        this.end =end;
        this.format =format;
    }


    @Override
    public int getCount() {
        // Inclusive count: the default range 0..9 gives 10.
        return end - start+1;
    }

    @Override
    public int indexOf(Object item) {
        // Parses the item's text, so "5" with start 3 gives index 2; text that is not a number
        // throws NumberFormatException.
        return Integer.parseInt(item.toString()) - start;
    }

    @Override
    public Object getItem(int index) {
        // In range, format "%02d" with start 0 and index 5 gives "05". Out of range, the result is
        // the Integer 0.
        if (index >= 0 && index < getCount()) {
            int value = start + index;
            if(format !=null){
                return String.format(format,value);
            }else{
                return Integer.toString(value);
            }
        }
        return 0;
    }

}
