/*
 * Holds the outcome of one file upload as a URL and a success flag. Equality and hashing compare
 * both values.
 */
package app.cos.upload;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文件上传成功模型
 */
public final  class FileSuccessModel {
    public final String fileUrl;
    public final boolean result;

    /**
     * The no-argument form gives an empty URL with result true, so a default instance reports
     * success.
     */
    public FileSuccessModel() {
        this("",true);
    }

    public FileSuccessModel(String fileUrl,  boolean result) {
        // A null fileUrl throws here, so fileUrl is never null once an instance exists.
        Intrinsics.checkParameterIsNotNull(fileUrl, "fileUrl");
        this.fileUrl = fileUrl;
        this.result = result;
    }



    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileSuccessModel) {
                FileSuccessModel that = (FileSuccessModel)other;
                if (Intrinsics.areEqual(this.fileUrl, that.fileUrl) && this.result == that.result) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 when true and 0 when false. For example, an empty URL with true
        // gives 0 * 31 + 1 = 1.
        int fileUrlHash = this.fileUrl != null ? this.fileUrl.hashCode() : 0;
        int resultHash = this.result ? 1 : 0;
        if (this.result) {
            resultHash = 1;
        }

        return (fileUrlHash * 31 + resultHash);
    }

    public String toString() {
        return "FileSuccessModel(fileUrl=" + this.fileUrl + ", result=" + this.result + ")";
    }
}
