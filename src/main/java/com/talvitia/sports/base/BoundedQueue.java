/*
 * Keeps the newest elements in arrival order and drops the oldest once the cap is reached. poll
 * takes from the front, and flush hands each held element to the optional consumer before emptying
 * the queue.
 */
package com.talvitia.sports.base;

import java.util.LinkedList;

public class BoundedQueue<E> {

    public int maxSize;

    private LinkedList<E> items;

    private ItemConsumer<E> consumer = null;

    public interface ItemConsumer<E> {
        void accept(E item);
    }

    public BoundedQueue(int maxSize) {
        this.maxSize = maxSize;
        this.items = new LinkedList<>();
    }

    public BoundedQueue(int maxSize, ItemConsumer<E> consumer) {
        this(maxSize);
        this.consumer = consumer;
    }

    public int size() {
        return items.size();
    }

    public void add(E element) {
        // With maxSize 3 holding a, b, c, adding d evicts a and leaves b, c, d.
        if (items.size() >= maxSize) {
            items.removeFirst();
        }
        items.addLast(element);
    }

    public E poll() {
        if (items.isEmpty()) {
            return null;
        }
        return items.removeFirst();
    }

    public void flush() {
        for (E element : items) {
            if (consumer != null) {
                consumer.accept(element);
            }
        }
        items.clear();
    }
}
