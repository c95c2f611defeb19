// Stand-in for the app's backend: the stored tasks (published by users) and orders (a worker's take of a task).
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tasks and orders, numbered from their own sequences. */
final class PublishStore {
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    private int nextTask = 1001;
    private int nextOrder = 50001;

    Task newTask() {
        Task t = new Task();
        t.id = nextTask++;
        tasks.put(t.id, t);
        return t;
    }

    Order newOrder() {
        Order o = new Order();
        o.id = nextOrder++;
        orders.put(o.id, o);
        return o;
    }

    /** Task status as the app's tabs name it. */
    static final int TASK_PENDING = 1, TASK_ONLINE = 2, TASK_FAILED = 3, TASK_PAUSED = 4, TASK_SETTLING = 5, TASK_SETTLED = 6;
    /** Order status as the review tabs name it. */
    static final int ORDER_TAKEN = 1, ORDER_REJECTED = 2, ORDER_SUBMITTED = 3, ORDER_APPROVED = 4, ORDER_APPEALED = 5;

    static final class Task {
        int id;
        int owner;                  // u_id of the publisher
        int category;               // c_id
        String title = "";
        String name = "";           // project name (taskname)
        String text = "";
        BigDecimal price = BigDecimal.ZERO;   // reward per finished order
        int count;                  // orders the budget pays for
        String steps = "[]";        // JSON list of {step_text, step_pic, flag}
        String openType = "";
        String openUrl = "";
        String limit1 = "", limit2 = "", limit3 = "", repeat = "";
        int status = TASK_ONLINE;
        boolean top;
        long topUntil;              // seconds
        BigDecimal budget = BigDecimal.ZERO;  // money held for the orders still to pay
        long createtime;            // seconds
    }

    static final class Order {
        int id;
        int task;                   // t_id
        int worker;                 // u_id
        int status = ORDER_TAKEN;
        String text = "";           // proof text
        List<String> pictures = new ArrayList<>();  // proof pictures
        String reason = "";         // rejection reason
        long createtime, submittime, finishtime;
    }
}
