/*
 * Challenge history response: one HistoricalDataDTO with the totals and a list of
 * ChallengeRecordDTO entries. Both stay null until set, and nothing checks that the totals agree
 * with the number of records.
 */
package com.callelia.fitness.business.challenge.dto;

import java.util.List;

/**
 * 挑战历史：统计和记录。
 */
public class ChallengeHistoryDTO {

    private HistoricalDataDTO historicalDataDTO;
    private List<ChallengeRecordDTO> challengeRecordDTOS;

    public HistoricalDataDTO getHistoricalDataDTO() {
        return historicalDataDTO;
    }

    public void setHistoricalDataDTO(HistoricalDataDTO historicalDataDTO) {
        this.historicalDataDTO = historicalDataDTO;
    }

    public List<ChallengeRecordDTO> getChallengeRecordDTOS() {
        return challengeRecordDTOS;
    }

    public void setChallengeRecordDTOS(List<ChallengeRecordDTO> challengeRecordDTOS) {
        this.challengeRecordDTOS = challengeRecordDTOS;
    }
}
