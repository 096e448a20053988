/*
 * Computes Bézier control points for a smooth curve through a list of points, and offers a
 * null-safe helper that returns a list's last element.
 */
package app.numerals

import android.graphics.PointF

object CurveSmoother {

    /**
     * 计算控制点
     * @param pointList 存放这个数据添加后新绘制的所有点
     */
    fun smoothPoints(pointList: List<PointF>): List<PointF>? {
        val controlPoints = ArrayList<PointF>()
        controlPoints.clear()
        // Fewer than two points give null; otherwise n points give 2n − 2 control points, so 3
        // points give 1 + 2 + 1 = 4.
        if (pointList.size <= 1) {
            return null
        }
        var index = 0
        for (pf in pointList) {
            // Each end point gets one control point at its own y, moved 0.6 of the x gap toward
            // its only neighbour; for (0,0),(10,10),(20,0) these are (6,0) and (14,0).
            if (index == 0) {
                controlPoints.add(
                    PointF(
                        pf.x + (pointList[index + 1].x - pf.x) * 0.6f,
                        pf.y
                    )
                )
            } else if (index == pointList.size - 1) {
                controlPoints.add(
                    PointF(
                        pf.x - (pf.x - pointList[index - 1].x) * 0.6f,
                        pf.y
                    )
                )
            } else {
                // 以前后两点连线的斜率 k 作为当前点的切线斜率，b 为过当前点的截距
                val k = (pointList[index + 1].y - pointList[index - 1].y) / (pointList[index + 1].x - pointList[index - 1].x)
                // Both interior control points lie on the line through this point with the slope
                // of its neighbours' chord; for the same points k = 0 and b = 10, giving (4,10)
                // and then (16,10).
                val b = pf.y - pf.x * k
                controlPoints.add(
                    PointF(
                        pf.x - (pf.x - pointList[index - 1].x) * 0.6f,
                        k * (pf.x - (pf.x - pointList[index - 1].x) * 0.6f) + b
                    )
                )

                controlPoints.add(
                    PointF(
                        pf.x + (pointList[index + 1].x - pf.x) * 0.6f,
                        k * (pf.x + (pointList[index + 1].x - pf.x) * 0.6f) + b
                    )
                )
            }
            index++
        }

        // Entries 2i and 2i + 1 lie between point i and point i + 1; in the example that is
        // (6,0),(4,10) and then (16,10),(14,0).
        return controlPoints
    }

    fun <T> lastElement(list: List<T>): T? {
        if (list.isNotEmpty()) {
            return list.last()
        } else {
            return null
        }
    }
}
