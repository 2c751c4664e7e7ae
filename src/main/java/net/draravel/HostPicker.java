/*
 * Hands out hosts from a fixed array in random order without repeats, tracking which array
 * positions have not yet been picked. pickHost removes one position per call until none remain,
 * and reset restores all of them. A null or empty input gives an empty picker whose reset does
 * nothing.
 */
package net.draravel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能说明：域名地址数组总控 以及普通语法的 移除地址等操作
 */
public class HostPicker {
    public String[] hosts = new String[0];
    public List<Integer> remainingIndices = new ArrayList<Integer>();

    public HostPicker(List<String> hosts) {
        if (hosts == null || hosts.size() == 0)
            return;
        remainingIndices = new ArrayList<Integer>();
        this.hosts = new String[hosts.size()];
        for (int i = 0, len = hosts.size(); i < len; i++) {
            remainingIndices.add(i);
            this.hosts[i] = hosts.get(i);
        }
    }

    public boolean isEmpty(){
        return remainingIndices == null || remainingIndices.size() == 0;
    }

    /** 选中一个URL并移除剩余数组中的代表索引 */
    public synchronized String pickHost() {
        if (isEmpty())
            return null;
        // Shuffling and then taking the first entry gives a random pick. For example, hosts [a, b,
        // c] give three different picks and then null.
        Collections.shuffle(remainingIndices);

        String selectedItem = null;
        if (remainingIndices.size() > 0) {
            Integer index = remainingIndices.get(0);
            // remove(Integer) removes by value, not by position, which is why index is kept boxed.
            remainingIndices.remove(index);
            selectedItem = hosts[index];
        }
        return selectedItem;
    }

    /** 添加所有域名ip索引值 remainingIndices （包含被移除的、剩余的域名ip） */
    public synchronized void reset() {
        if (hosts == null || hosts.length == 0)
            return;
        int len = hosts.length;
        // A full list is left as it is, keeping its current order.
        if (len == remainingIndices.size())
            return;
        remainingIndices.clear();
        for (int i = 0; i < len; i++)
            remainingIndices.add(i);
    }
}
