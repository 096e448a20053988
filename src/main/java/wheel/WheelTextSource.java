package wheel;

/**
 * 转轮文本源接口
 */
public interface WheelTextSource {
    
    /**
     * 获取转轮显示的文本
     * @return 转轮要显示的文本内容
     */
    String getWheelText();
}
